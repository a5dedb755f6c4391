/*
 * Builds the product sharing screens: a dialog showing a QR code of the product page beside its
 * logo, and a share board with WeChat, WeChat Moments, QQ, Qzone and a copy-link button. Both
 * build the product page address from the goods ID and turn it into a QR bitmap through
 * ZxingUtils. The share board then sends a web card with a fixed title, the goods name as
 * description and that QR image as its thumbnail.
 */
package com.fenvilio.shopmanager.utils;

import android.graphics.Bitmap;
import android.text.ClipboardManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenvilio.shopmanager.R;
import com.fenvilio.shopmanager.global.BaseActivity;
import com.fenvilio.shopmanager.login.bean.UserInfo;
import com.fenvilio.shopmanager.view.BaseDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * @类描述：分享相关
 */
public class ShareUtils {

  /**
   * 显示商品二维码
   *
   * @param context
   * @param goodId
   * @param logo
   */
  public static void showGoodScaNDialog(final BaseActivity context, final String goodId, String logo) {
    // Returns without showing the dialog when getUserInfo gives null; the user object is not used
    // after this check.
    UserInfo user = UserInfoUtil.getInstance().getUserInfo(context);
    if (user == null) {
      return;
    }
    BaseDialog dialog = new BaseDialog(context, R.style.BaseDialog, R.layout.layout_scan2);
    ImageView img = (ImageView) dialog.findViewById(R.id.iv_scan);
    ImageView img2 = (ImageView) dialog.findViewById(R.id.iv_scan2);
    ImageLoader.getInstance().image(context, logo, img2);

    // The goods ID is spliced in as is, e.g. ID 123 gives .../wap/Show-123-0.html, which is what
    // the QR code encodes.
    String url = "https://www.shop.example/wap/Show-" + goodId + "-0.html";
    Bitmap bitmap = ZxingUtils.createBitmap(url);
    img.setImageBitmap(bitmap);
    dialog.show();
  }

  /**
   * 分享商品信息
   *
   * @param goodId      商品唯一ID
   * @param goodName    商品名称
   * @param context
   */
  public static void goodShare(final String goodId, String goodName, final BaseActivity context) {
    // This address only feeds the QR thumbnail; the card link below is built the same way.
    String url = "https://www.shop.example/wap/Show-" + goodId + "-0.html";
    Bitmap bitmap = ZxingUtils.createBitmap(url);

    final UMWeb web = new UMWeb("https://www.shop.example/wap/Show-" + goodId + "-0.html");
    web.setTitle("【好物商城】");
    web.setDescription(goodName);
    UMImage image = new UMImage(context, bitmap);
    web.setThumb(image);

    new ShareAction(context)
        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
        .addButton("复制链接", null, null, null)
        .setShareboardclickCallback(new ShareBoardlistener() {
          @Override
          public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

            // The custom copy-link button arrives with no SHARE_MEDIA, so null marks a custom
            // button and its label picks the copy action.
            if (share_media == null) {
              if(snsPlatform.mShowWord.equals("复制链接")){
                // Uses the older android.text.ClipboardManager, whose setText stores plain text.
                ClipboardManager clip = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                clip.setText("https://www.shop.example/wap/showShop_5-" + goodId + "-0.html");
                Toast.makeText(context, "已成功复制到粘贴板", Toast.LENGTH_SHORT).show();
              }
            } else {
              // A platform tap starts a second ShareAction for just that platform, carrying the
              // web card; all four callbacks are empty, so success, failure and cancel give the
              // user no feedback.
              new ShareAction(context)
                  .setPlatform(share_media)//传入平台
                  .withMedia(web)
                  .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                  })//回调监听器
                  .share();
            }
          }
        })
        .open();
  }
}
