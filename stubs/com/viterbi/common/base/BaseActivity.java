// Stand-in for the closed-source com.viterbi.common screen framework: base activity with a binding.
package com.viterbi.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VDB, P extends BasePresenter> extends AppCompatActivity {
    protected VDB binding;
    protected P presenter;
    protected Activity mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    /** Inflates the layout, sets it as content, binds it through the type argument's static bind(View), then initView() and bindEvent(). */
    @SuppressWarnings("unchecked")
    protected void setDataBindingLayout(int layoutResId) {
        View root = getLayoutInflater().inflate(layoutResId, null);
        setContentView(root);
        binding = (VDB) createBinding(getClass(), root);
        initView();
        bindEvent();
    }

    /** Calls bind(View) of the first type argument (a class) found walking up the generic superclasses of cls. */
    static Object createBinding(Class<?> cls, View root) {
        Type type = cls.getGenericSuperclass();
        while (type != null) {
            Class<?> raw;
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    try {
                        return ((Class<?>) arg).getMethod("bind", View.class).invoke(null, root);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("cannot bind " + arg, e);
                    }
                }
                raw = (Class<?>) ((ParameterizedType) type).getRawType();
            } else {
                raw = (Class<?>) type;
            }
            type = raw.getGenericSuperclass();
        }
        throw new IllegalStateException("no binding type argument on " + cls);
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void networkstateChange(boolean isAvailable) {
    }

    public void skipAct(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void skipAct(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
