// Stand-in for the image viewer library OpenImage (com.flyjingfish.openimagelib): the kind of media
// the viewer is given.
package com.flyjingfish.openimagelib.enums;

public enum MediaType {
    IMAGE
}
