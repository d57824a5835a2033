// Stand-in for a Tencent TBS browser SDK type (com.tencent.smtt) that the first-commit interface
// Iu4e28L.u4e28il names as a return type but nothing defines; empty, so that file compiles.
package com.tencent.smtt.export.external.I1I.IL1Iii;

public interface Iu4e28L_2 {
}
