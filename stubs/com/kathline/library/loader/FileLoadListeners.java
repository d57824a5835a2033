// Stand-in for the file-picker library com.kathline.library (ZFile): the listener FileLoader
// delivers its result to.
package com.kathline.library.loader;

import com.kathline.library.content.ZFileBean;

import java.util.List;

public class FileLoadListeners {

    public interface OnLoadListener {
        void onLoaded(List<ZFileBean> list);
    }
}
