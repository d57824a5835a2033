package com.renmefen.tool.entitys;

/**
 * Plain in-memory model of one image on the device, not a Room entity.
 */
public class ImageEntity {

    private String path;

    private boolean se;

    private String name;

    private String size;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSe(boolean se) {
        this.se = se;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
