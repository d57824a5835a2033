// Stand-in for a Tencent TBS browser SDK type (com.tencent.smtt) that IX5WebViewBase names as a
// return type; empty, so that file compiles.
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewExtension {
}
