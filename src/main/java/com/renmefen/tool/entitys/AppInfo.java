/*
 * Plain in-memory holder for one installed app's details: uid, label, package name, icon, class
 * name, size text and source directory; it is not a Room entity. AppAdmAdapter reads label,
 * package_name and icon straight from the public fields and size through its getter, so fields and
 * accessors must stay in step.
 */
package com.renmefen.tool.entitys;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AppInfo implements Serializable {
    /**
     * Defaults to 0, and the string fields default to empty text, so an AppInfo built without
     * setters never shows a null label or package name.
     */
    public int uid = 0;

    public String label = "" ;

    public String package_name = "";

    public Bitmap icon = null ;

    public String Classname = "";

    private String size;

    private String sourceDir;

    private static final long serialVersionUID = 1111111L;

    public String getClassname() {
        return Classname;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getSize() {
        return size;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public int getUid() {
        return uid;
    }

    public void setClassname(String classname) {
        Classname = classname;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
