/*
 * Shows the signed-in user's phone, name and company plus the app version, and handles logout,
 * favourites, version checks and sharing a QR code. Sharing takes several steps: getQrImage builds
 * an image address from the APK version in the company config and loads it through ImgUtils. The
 * callback keeps the bitmap in bmp, writes it to external storage with saveBitmap, and only when
 * that succeeds opens shareDialog. Tapping the dialog closes it and calls share, which sends the
 * saved file's Uri through a system chooser. The fields bmp, qrImageUri and dialog carry state
 * between these steps.
 */
package cn.syterix.smartcompany.ui.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.common.library.util.AppUtil;
import cn.common.library.util.StringUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.manager.user.VersionManager;
import cn.syterix.smartcompany.ui.activity.BaseFragment;
import cn.syterix.smartcompany.ui.activity.appstart.AppStartActivity;
import cn.syterix.smartcompany.ui.activity.favorite.MyFavoriteCompanyActivity;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;
import cn.syterix.smartcompany.utils.ImgUtils;
import cn.syterix.smartcompany.utils.ToastUtils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * show enterprise info fragment
 *
 */

public class FragmentEnterprise extends BaseFragment {

    /**
     * Source of the profile values in initView and of the login flag cleared on logout.
     */
    @AppApplication.Manager
    private UserManager userManager;
    /**
     * Provides both the version check and the company config whose APK version names the QR image.
     */
    @AppApplication.Manager
    private VersionManager versionManager;

    @FindViewById(R.id.frag_enterprise_user)
    private EditableMixedItem enterpriseUser;
    @FindViewById(R.id.frag_enterprise_name)
    private EditableMixedItem enterpriseName;
    @FindViewById(R.id.frag_enterprise)
    private EditableMixedItem enterprise;
    @FindViewById(R.id.frag_enterprise_update)
    private EditableMixedItem enterpriseUpdate;
    @FindViewById(R.id.frag_enterprise_favorite)
    private EditableMixedItem favorite;
    @FindViewById(R.id.frag_enterprise_share)
    private EditableMixedItem tv_share;

    /**
     * Kept as a field so the click handler inside the dialog's own layout can dismiss it.
     */
    private AlertDialog dialog;

    private Context mContext;
    /**
     * Set by the image-load callback from saveBitmap; share attaches it as EXTRA_STREAM.
     */
    private Uri qrImageUri;
    private URL qrImageUrl;
    /**
     * Last loaded QR bitmap; shareDialog scales it for display.
     */
    private Bitmap bmp;
    private String pPath;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise, container, false);
        ViewInjecter.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The phone is set only when non-empty, so an empty phone leaves the item's existing
        // content.
        if(!StringUtils.isEmpty(userManager.getCommonInfo().getUserPhone()))
            enterpriseUser.setContent(userManager.getCommonInfo().getUserPhone());
        enterpriseName.setContent(userManager.getCommonInfo().getRealName());
        // Keeps a long company name on a single line.
        enterprise.setMaxLines(1);
        enterprise.setContent(userManager.getCommonInfo().getComName());
        enterpriseUpdate.setContent(AppUtil.getApplicationVersionName(getActivity()));
    }
    @OnClick({R.id.fragment_enterprise_logout, R.id.frag_enterprise_favorite, R.id.frag_enterprise_update, R.id.frag_enterprise_share})
    private void OnClick(View view){
        switch (view.getId()){
            case R.id.fragment_enterprise_logout:
                // The login flag is cleared before AppStartActivity starts with
                // FLAG_FROM_LOGIN_OUT_BOTTON set to true, and the host activity is finished so
                // Back does not return to it.
                userManager.setIsLogin(false);
                Intent intent = new Intent(getActivity(), AppStartActivity.class);
                intent.putExtra(AppStartActivity.FLAG_FROM_LOGIN_OUT_BOTTON, true);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.frag_enterprise_favorite:
                startActivity(new Intent(getActivity(), MyFavoriteCompanyActivity.class));
                break;
            case R.id.frag_enterprise_update:
                // The server's answer decides: a newer version opens the update dialog, else a toast says so.
                versionManager.getNewVersion();
                break;
            case R.id.frag_enterprise_share:
                // Only starts the load; the dialog appears later from the load callback.
                getQrImage();
                break;
        }
    }
    private void shareDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        @SuppressLint("InflateParams") View layout = LayoutInflater.from(getActivity()).inflate(R.layout.share_qrcode,null);
        // The whole dialog layout is the click target, so tapping anywhere in it closes the dialog
        // and opens the share chooser.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share();
            }
        });
        ImageView imgV = (ImageView) layout.findViewById(R.id.imageView);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Scales and centre-crops the bitmap to a square as wide as the screen, e.g. 1080 × 1080
        // on a screen 1080 pixels wide.
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bmp, displayMetrics.widthPixels, displayMetrics.widthPixels);
        imgV.setImageBitmap(thumbnail);
        builder.setView(layout);
        dialog = builder.create();
        dialog.show();

    }
    private void getQrImage(){
        // The APK version from the company config becomes part of the image file name, so each
        // version loads its own QR image.
        String apkVersion = versionManager.getCompanyConfigInfo().getApkVersion();
        String imgUrl = "http://files.example/data/qrcode/smartCompany_" + apkVersion + ".jpg";
        try {
            qrImageUrl = new URL(imgUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        ImgUtils.onLoadImage(qrImageUrl, new ImgUtils.OnLoadImageListener() {
            @Override
            public void OnLoadImage(Bitmap bitmap,String bitmapPath) {
                bmp = bitmap;
                qrImageUri = saveBitmap(bitmap,"qrcode");
                // saveBitmap returns null when writing fails; the user then gets a toast and no
                // dialog.
                if (qrImageUri == null) {
                    ToastUtils.showToast(getActivity(), "二维码保存失败");
                    return;
                }
                shareDialog();
            }
        });
    }
    private void share(){
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("image/*");
        share_intent.putExtra(Intent.EXTRA_STREAM, qrImageUri);
        // Wrapping in a chooser makes the system always ask which app to share to, titled with the
        // given text.
        share_intent = Intent.createChooser(share_intent,"智慧企业-分享到：");
        List<ResolveInfo> resolveInfo = getActivity().getPackageManager().queryIntentActivities(share_intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // The loop only logs each activity that resolved for the chooser intent.
        for(int i = 0;i < resolveInfo.size();i++){
            Log.d("FragmentEnterprise", "resolveInfo.get(i):" + resolveInfo.get(i));
        }
        getActivity().startActivity(share_intent);
        FileUtils.delete(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartConsumer/qrcode.png");
    }

    /**
     * Writes the bitmap as PNG to SmartCompany/<picName>.png under external storage, creating
     * parent folders when the file does not exist yet and overwriting it otherwise. PNG is
     * lossless, so the quality value 90 has no effect. The stream is closed in the finally block
     * even if compress throws. FileNotFoundException must be caught before IOException because it
     * is a subclass. On either failure the method returns null; otherwise it returns a file Uri.
     */
    private Uri saveBitmap(Bitmap bm, String picName) {
        try {
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartCompany/" + picName + ".png";
            File file = new File(dir);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(file);
            try {
                bm.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
            } finally {
                out.close();
            }

            return Uri.fromFile(file);
        } catch (FileNotFoundException e){
            e.printStackTrace();
        } catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }
    // 分享图片
    private void shareAll(Uri uri, String desc) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("text", desc);
        intent.putExtra(Intent.EXTRA_STREAM, uri);//uri就是保存到本地的二维码
        startActivity(intent);
    }

    // 调用系统界面，分享到其它app
    private void shareMsg(String activityTitle, String msgTitle, String msgText,
                          String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // With no image path, a plain-text share is sent; the image/jpg type and the stream are
        // set only when the path names an existing regular file.
        if (imgPath == null || imgPath.equals("")) {
            intent.setType("text/plain"); // 纯文本
        } else {
            File f = new File(imgPath);
            if (f != null && f.exists() && f.isFile()) {
                intent.setType("image/jpg");
                Uri u = Uri.fromFile(f);
                intent.putExtra(Intent.EXTRA_STREAM, u);
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, activityTitle));
    }

    /**
     * Shares plain text with a fixed subject through a chooser.
     */
    private void shareText(String text)
    {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        share_intent.setType("text/plain");//设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_SUBJECT, "分享");//添加分享内容标题
        share_intent.putExtra(Intent.EXTRA_TEXT, text);
        //创建分享的Dialog
        share_intent = Intent.createChooser(share_intent, "分享");
        startActivity(share_intent);
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Stores the host context when the fragment is attached.
        mContext = context;
    }

}
