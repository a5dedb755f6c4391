/*
 * Drives a WebView editing page through js, which turns each action into an RE.* script call. The
 * page calls back through EditorBridge to fetch the starting HTML and to hand over the finished
 * HTML. The panel fl_action holds EditorMenuFragment and any FontSettingFragment lists stacked on
 * it, and it takes turns with the soft keyboard: opening the panel hides the keyboard, and a shown
 * keyboard hides the panel. Toolbar buttons, the menu, color dialogs and the link and table pages
 * all end in onActionPerform. A picked picture is uploaded and inserted by the address the server
 * returns.
 */
package com.fenvilio.shopmanager.richeditor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.even.mricheditor.ActionType;
import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.api.DefaultObserver;
import com.fenvilio.shopmanager.api.RetrofitManager;
import com.fenvilio.shopmanager.global.StatusMessageBean;
import com.fenvilio.shopmanager.richeditor.fragment.EditHyperlinkFragment;
import com.fenvilio.shopmanager.richeditor.fragment.EditTableFragment;
import com.fenvilio.shopmanager.richeditor.fragment.EditorMenuFragment;
import com.fenvilio.shopmanager.richeditor.fragment.FontSettingFragment;
import com.fenvilio.shopmanager.richeditor.interfaces.OnActionPerformListener;
import com.fenvilio.shopmanager.richeditor.keyboard.KeyboardHeightObserver;
import com.fenvilio.shopmanager.richeditor.keyboard.KeyboardUtils;
import com.fenvilio.shopmanager.richeditor.request.ImageRequest;
import com.fenvilio.shopmanager.richeditor.widget.ColorPaletteView;
import com.fenvilio.shopmanager.utils.BitmapBase64Util;
import com.fenvilio.shopmanager.utils.ProgressUtils;
import com.fenvilio.shopmanager.utils.ToastUtils;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Edits the "HtmlContent" HTML in the WebView page assets/richeditor/editor.html; "完成" returns it with RESULT_OK.
 */
public class RichEditorActivity extends RxAppCompatActivity implements OnActionPerformListener, KeyboardHeightObserver {

    /**
     * Key of both the input extra holding the starting HTML and the result extra holding the
     * edited HTML.
     */
    public static final String HTML_CONTENT = "HtmlContent";
    /**
     * Request code of the photo picker, matched in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 1;

    @BindView(R.id.wv_container)
    public WebView mWebView;
    /**
     * The panel. Its visibility is the open or closed state that onClickAction and onBackPressed
     * test, and its height follows the last keyboard height reported.
     */
    @BindView(R.id.fl_action)
    public FrameLayout flAction;
    @BindView(R.id.ll_action_bar_container)
    public LinearLayout llActionBarContainer;
    @BindView(R.id.ll_back)
    public LinearLayout ivBack;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * Released in onDestroy.
     */
    private Unbinder bind;
    /** The HTML the page starts from; the page asks for it through EditorBridge. */
    protected String html;
    /**
     * Null until the first showMenu, then reused; it is also the target of the line-height list
     * opened from the toolbar.
     */
    private EditorMenuFragment menuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The editor and its bar shrink above the keyboard, which then shows in the window frame.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_rich_editor);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        bind = ButterKnife.bind(this);
        // Null when the caller sends no extra; EditorBridge.initialHtml then gives the page an
        // empty string.
        html = getIntent().getStringExtra(HTML_CONTENT);
        // Runs after binding because it uses the injected mWebView.
        initWebView();
        KeyboardUtils.observeKeyboardHeight(this, this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // The page script and the bridge both need JavaScript turned on.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The page sees EditorBridge as the global object Android.
        mWebView.addJavascriptInterface(new EditorBridge(), "Android");
        // A plain WebViewClient keeps any page navigation inside this WebView instead of handing
        // it to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl("file:///android_asset/richeditor/editor.html");
    }

    @OnClick(R.id.ll_back)
    public void onBack() {
        // Leaves without setResult, so the caller gets RESULT_CANCELED and no HTML.
        finish();
    }

    /**
     * Back to typing: closes the format panel and opens the keyboard on the editor.
     */
    @OnClick(R.id.tv_keyword)
    public void onClickKeyWord() {
        // The panel closes first so it does not sit under the keyboard; js then calls RE.focus()
        // on the page before the keyboard is requested.
        hidePanel();
        mWebView.requestFocus();
        js("focus");
        KeyboardUtils.showSoftInput(this);
    }

    /**
     * Opens the format menu in the panel, or closes the panel if it is open.
     */
    @OnClick(R.id.iv_action)
    public void onClickAction() {
        if (flAction.getVisibility() == View.VISIBLE) {
            onClickKeyWord();
        } else {
            showMenu();
        }
    }

    /**
     * The page answers through EditorBridge.onHtml, which returns the result.
     */
    @OnClick(R.id.tv_sucess)
    public void onClickGetHtml() {
        js("sendHtml");
    }

    @OnClick(R.id.iv_action_undo)
    public void onClickUndo() {
        // Example: js("exec", "undo") builds and runs RE.exec("undo").
        js("exec", "undo");
    }

    @OnClick(R.id.iv_action_redo)
    public void onClickRedo() {
        js("exec", "redo");
    }

    @OnClick(R.id.iv_action_txt_color)
    public void onClickTextColor() {
        // The dialog's pick reaches onActionPerform as FORE_COLOR, with the color as its one
        // argument.
        pickColor("文字颜色", ActionType.FORE_COLOR);
    }

    @OnClick(R.id.iv_action_txt_bg_color)
    public void onClickHighlight() {
        pickColor("背景颜色", ActionType.BACK_COLOR);
    }

    /**
     * Opens the line-height list over the format menu; the pick goes through the menu.
     */
    @OnClick(R.id.iv_action_line_height)
    public void onClickLineHeight() {
        // showMenu creates the menu if needed, so menuFragment is not null for setTargetFragment
        // below, and it also opens the panel.
        showMenu();
        FontSettingFragment fragment = FontSettingFragment.newInstance(ActionType.LINE_HEIGHT);
        fragment.setTargetFragment(menuFragment, 0);
        // Tagged BACK_STACK so hidePanel can pop it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_action, fragment)
                .addToBackStack(FontSettingFragment.BACK_STACK)
                .commit();
    }

    @OnClick(R.id.iv_action_insert_image1)
    public void onClickInsertImage() {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        // One picture, with a camera entry; onActivityResult uploads only the first path returned.
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(true);
        startActivityForResult(intent, REQUEST_PICTURE);
    }

    @OnClick(R.id.iv_action_insert_link)
    public void onClickInsertLink() {
        showPage(new EditHyperlinkFragment());
    }

    @OnClick(R.id.iv_action_table)
    public void onClickInsertTable() {
        showPage(new EditTableFragment());
    }

    /**
     * Runs an action on the page. IMAGE, LINK and TABLE without args (from the menu) open their
     * picker or input page; with args (from those pages) they insert.
     */
    @Override
    public void onActionPerform(ActionType actionType, Object... args) {
        // Each case needs the args its caller sends: FAMILY, SIZE, LINE_HEIGHT and the two colors
        // read args[0], so calling them with no args throws ArrayIndexOutOfBoundsException.
        // Example: H3 has name "H3", lowercased to "h3", so the page gets
        // RE.exec("formatBlock","h3").
        switch (actionType) {
            case FAMILY:
                js("exec", "fontName", args[0]);
                break;
            case SIZE:
                js("fontSize", args[0]);
                break;
            case LINE_HEIGHT:
                js("lineHeight", args[0]);
                break;
            case FORE_COLOR:
                // RE.color gets the command name first, then the color; a numeric color reaches
                // the page unquoted, anything else as a string.
                js("color", "foreColor", args[0]);
                break;
            case BACK_COLOR:
                js("color", "hiliteColor", args[0]);
                break;
            case BOLD:
                js("exec", "bold");
                break;
            case ITALIC:
                js("exec", "italic");
                break;
            case UNDERLINE:
                js("exec", "underline");
                break;
            case STRIKETHROUGH:
                js("exec", "strikeThrough");
                break;
            case SUBSCRIPT:
                js("exec", "subscript");
                break;
            case SUPERSCRIPT:
                js("exec", "superscript");
                break;
            case NORMAL:
                js("exec", "formatBlock", "p");
                break;
            case H1:
            case H2:
            case H3:
            case H4:
            case H5:
            case H6:
                js("exec", "formatBlock", actionType.name().toLowerCase());
                break;
            case BLOCK_QUOTE:
                js("exec", "formatBlock", "blockquote");
                break;
            case BLOCK_CODE:
                js("exec", "formatBlock", "pre");
                break;
            case JUSTIFY_LEFT:
                js("exec", "justifyLeft");
                break;
            case JUSTIFY_CENTER:
                js("exec", "justifyCenter");
                break;
            case JUSTIFY_RIGHT:
                js("exec", "justifyRight");
                break;
            case JUSTIFY_FULL:
                js("exec", "justifyFull");
                break;
            case ORDERED:
                js("exec", "insertOrderedList");
                break;
            case UNORDERED:
                js("exec", "insertUnorderedList");
                break;
            case INDENT:
                js("exec", "indent");
                break;
            case OUTDENT:
                js("exec", "outdent");
                break;
            case LINE:
                js("exec", "insertHorizontalRule");
                break;
            case CODE_VIEW:
                js("toggleCodeView");
                break;
            case IMAGE:
                // The menu sends IMAGE with no args, which opens the picker.
                if (args.length == 0) {
                    onClickInsertImage();
                } else {
                    js("insertImage", args[0]);
                }
                break;
            case LINK:
                if (args.length == 0) {
                    onClickInsertLink();
                } else {
                    // args are the address and display text from EditHyperlinkFragment, giving
                    // RE.insertLink(address, text).
                    js("insertLink", args[0], args[1]);
                }
                break;
            case TABLE:
                if (args.length == 0) {
                    onClickInsertTable();
                } else {
                    // Rows and columns arrive as Integers and so reach the page unquoted; 3 and 4
                    // give RE.insertTable(3,4).
                    js("insertTable", args[0], args[1]);
                }
                break;
            // NONE, which the menu sends for an unmapped view, ends here and does nothing.
            default:
                break;
        }
    }

    /**
     * A shown keyboard takes the place of the format panel; its height sizes the panel.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A height of 0 means the keyboard closed; the panel is then left alone and keeps the last
        // height. Example: a 780 px keyboard makes the panel 780 px tall, so opening the panel
        // later keeps the editor the same height.
        if (height > 0) {
            flAction.getLayoutParams().height = height;
            hidePanel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick does nothing; "select_result" holds the list of paths the
        // picker returns.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && !paths.isEmpty()) {
                uploadImage(paths.get(0));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open panel first; only a later press reaches the default handling, which
        // pops an open link or table page before finishing.
        if (flAction.getVisibility() == View.VISIBLE) {
            hidePanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before unbind, which clears the bound view fields.
        mWebView.destroy();
        bind.unbind();
        super.onDestroy();
    }

    /**
     * Sends the picture as Base64 to the shop server; on status 1 the message is its address,
     * which is inserted into the page.
     */
    private void uploadImage(String path) {
        // subscribeOn(Schedulers.io()) moves the file read and Base64 encoding in fromCallable,
        // and the upload, off the main thread. observeOn brings the reply back to the main thread,
        // where js and the toast must run. bindToLifecycle drops the reply if the activity ends
        // first. An unreadable file ends the chain with an error sent to the observer's onError.
        Observable.fromCallable(() -> new ImageRequest(BitmapBase64Util.encodeBase64File(path)))
                .flatMap(request -> RetrofitManager.createRetrofitApi().putImage(request))
                .compose(bindToLifecycle())
                .compose(ProgressUtils.applyProgressBar(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<StatusMessageBean>() {
                    @Override
                    public void onSuccess(StatusMessageBean bean) {
                        // Any status other than 1 shows the message as a toast and inserts
                        // nothing.
                        if (bean.getStatus() == 1) {
                            js("insertImage", bean.getMessage());
                        } else {
                            ToastUtils.show(bean.getMessage());
                        }
                    }
                });
    }

    private void pickColor(String title, ActionType actionType) {
        ColorPaletteView palette = new ColorPaletteView(this);
        // The dialog is shown before the listener is set, because the listener closes it through
        // this reference.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(palette)
                .setNegativeButton("取消", null)
                .show();
        palette.setOnColorChangeListener(color -> {
            // One tap applies the color and closes the dialog; 取消 closes it with no change.
            onActionPerform(actionType, color);
            dialog.dismiss();
        });
    }

    private void showMenu() {
        // The menu is added once; later calls only hide the keyboard and show the panel.
        if (menuFragment == null) {
            menuFragment = new EditorMenuFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_action, menuFragment).commit();
        }
        KeyboardUtils.hideSoftInput(this);
        flAction.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the panel, dropping any font list left open in it.
     */
    private void hidePanel() {
        FragmentManager manager = getSupportFragmentManager();
        // popBackStack after the state is saved throws IllegalStateException, so in that case the
        // lists stay in place while the panel is still hidden.
        if (!manager.isStateSaved()) {
            // Pops the font lists added under FontSettingFragment.BACK_STACK, together with
            // anything above them; if none are on the stack, nothing is popped.
            manager.popBackStack(FontSettingFragment.BACK_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        flAction.setVisibility(View.GONE);
    }

    /**
     * Shows an input page (link or table) over the whole editor.
     */
    private void showPage(Fragment fragment) {
        // The page's back stack entry has no name, so back or the page's own close pops that entry
        // alone.
        hidePanel();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Calls RE.function(args) on the page; numbers are passed as they are, anything else as a
     * quoted string.
     */
    protected void js(String function, Object... args) {
        // Example: js("exec", "formatBlock", "p") builds RE.exec("formatBlock","p"); with no args,
        // js("sendHtml") builds RE.sendHtml().
        StringBuilder script = new StringBuilder("RE.").append(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            // Integers such as table sizes go in as literals.
            if (args[i] instanceof Number) {
                script.append(args[i]);
            } else {
                // JSON string quoting is valid JavaScript except for these two line separators.
                script.append(JSONObject.quote(String.valueOf(args[i]))
                        .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029"));
            }
        }
        // evaluateJavascript must be called on the UI thread; the null callback drops the script's
        // return value.
        mWebView.evaluateJavascript(script.append(')').toString(), null);
    }

    /**
     * The page's way back to Java; its methods run on a WebView thread.
     */
    public class EditorBridge {

        @JavascriptInterface
        public String initialHtml() {
            // Reads html from the bridge thread; null becomes "" so the page always gets a string.
            return html == null ? "" : html;
        }

        @JavascriptInterface
        public void onHtml(String content) {
            // setResult and finish are moved to the UI thread.
            runOnUiThread(() -> onHtmlDone(content));
        }
    }

    /**
     * Returns the edited HTML to the caller.
     */
    protected void onHtmlDone(String content) {
        // Protected, so a subclass may override it; this version returns the HTML under
        // HTML_CONTENT and closes.
        Intent data = new Intent();
        data.putExtra(HTML_CONTENT, content);
        setResult(RESULT_OK, data);
        finish();
    }
}
