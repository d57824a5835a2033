// Stand-in for the image viewer library OpenImage (com.flyjingfish.openimagelib), under the
// obfuscated names the app uses: the kind of media the viewer is given.
package com.flyjingfish.openimagelib.iiIIiu4e2811;

public enum ILil_2 {
    IMAGE
}
