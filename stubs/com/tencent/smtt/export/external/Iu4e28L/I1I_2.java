// Stand-in for a Tencent TBS browser SDK type (com.tencent.smtt) that the first-commit interface
// u4e28il names in a signature but nothing defines; empty, so that file compiles.
package com.tencent.smtt.export.external.Iu4e28L;

public interface I1I_2 {
}
