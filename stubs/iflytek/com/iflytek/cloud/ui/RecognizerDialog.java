/* Stand-in for iFlytek MSC's RecognizerDialog (com.iflytek.cloud.ui), not served by any registry: only the members this app calls. */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The speech service is not available, so the user types the words instead. OK delivers the text
 * as a dictation result (one chunk, then a final chunk holding only "。"); cancelling delivers an
 * error.
 */
public class RecognizerDialog extends Dialog {

    /** This stand-in's own code for a dialog closed without a result. */
    private static final int ERROR_CANCELLED = 20001;

    private final EditText input;
    private RecognizerDialogListener listener;
    private boolean finished;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        TextView prompt = new TextView(context);
        prompt.setText("语音识别不可用，请输入文字");
        prompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(prompt);
        input = new EditText(context);
        input.setMinLines(2);
        input.setGravity(Gravity.TOP | Gravity.START);
        root.addView(input, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> cancel());
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> deliverText());
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> deliverError(new SpeechError(ERROR_CANCELLED, "识别已取消")));
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // This stub always reports SUCCESS, and does so from inside the constructor. The SDK's
        // dialog instead reports whether its speech engine could be set up.
        if (initListener != null) {
            initListener.onInit(ErrorCode.SUCCESS);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    private void deliverText() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            input.setError("请输入文字");
            return;
        }
        finished = true;
        dismiss();
        if (listener != null) {
            listener.onResult(new RecognizerResult(chunk(1, false, text)), false);
            listener.onResult(new RecognizerResult(chunk(2, true, "。")), true);
        }
    }

    private void deliverError(SpeechError error) {
        if (finished) {
            return;
        }
        finished = true;
        if (listener != null) {
            listener.onError(error);
        }
    }

    /** One dictation chunk: {"sn":sn,"ls":last,"ws":[{"cw":[{"w":word}]}]}. */
    private static String chunk(int sn, boolean last, String word) {
        try {
            JSONObject candidate = new JSONObject().put("w", word);
            JSONObject wordSlot = new JSONObject().put("cw", new JSONArray().put(candidate));
            return new JSONObject()
                    .put("sn", sn)
                    .put("ls", last)
                    .put("ws", new JSONArray().put(wordSlot))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
