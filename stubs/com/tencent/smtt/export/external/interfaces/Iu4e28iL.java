// Stand-in for a Tencent TBS browser SDK type (com.tencent.smtt) that IX5WebViewBase names in a
// signature; empty, so that file compiles.
package com.tencent.smtt.export.external.interfaces;

public interface Iu4e28iL {
}
