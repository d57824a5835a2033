// Stand-in for the closed-source com.viterbi.common screen framework: feedback page.
package com.viterbi.common.baseUi;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gopxz.peedgj.R;
import com.viterbi.common.utils.ToastUtils;

/** The submitted text is kept in the preferences "vtb_feedback" under "feedback". */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        EditText editText = findViewById(R.id.vtb_et_feedback);
        findViewById(R.id.vtb_btn_submit).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            getSharedPreferences("vtb_feedback", Context.MODE_PRIVATE).edit().putString("feedback", text).apply();
            ToastUtils.showShort("提交成功，感谢您的反馈");
            finish();
        });
    }
}
