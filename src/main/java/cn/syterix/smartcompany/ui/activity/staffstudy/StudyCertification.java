/*
 * Displays a certificate filled from the user manager's cached info and saves it as an image on
 * request. onCreate must inject the views, then load the user info and display metrics, and only
 * then fill the views, because initView reads userInfo. The action bar's right text renders the
 * certificate body to a PNG in a SmartCompany folder on external storage. It then adds the image
 * to the media store and asks the media scanner to index the file. Helpers for printing a bitmap
 * and for drawing a rotated translucent label over one are also defined.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.print.PrintHelper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.entity.CommonInfo;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class StudyCertification extends BaseActivity {
    @FindViewById(R.id.auth_time)
    private TextView auth_time;
    @FindViewById(R.id.study_certification_actionbar)
    private MyActionBar actionBar;
    @FindViewById(R.id.name)
    private TextView name;
    @FindViewById(R.id.age)
    private TextView age;
    @FindViewById(R.id.sex)
    private TextView sex;
    @FindViewById(R.id.idcardnum)
    private TextView idcardnum;
    @FindViewById(R.id.study_ceritification_body)
    private RelativeLayout body;


    private DisplayMetrics displayMetrics;
    private CommonInfo userInfo;

    @AppApplication.Manager
    private UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_certification);
        ViewInjecter.inject(this);
        initData();
        initView();

    }

    private void initData() {
        // The views are filled once from this object, so later changes to it are not shown until
        // the activity is created again.
        userInfo = userManager.getCommonInfo();
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    private void initView() {
        actionBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generateImage();
            }
        });

        name.setText(userInfo.getRealName());
        // Age, ID number and sex are set only when non-empty; otherwise the layout's own text
        // stays.
        if(!StringUtils.isEmpty(userInfo.getAge())){
            age.setText(userInfo.getAge());
        }
        if(!StringUtils.isEmpty(userInfo.getIdCardNum())){
            idcardnum.setText( userInfo.getIdCardNum());
        }
        if(!StringUtils.isEmpty(userInfo.getSex())){
            sex.setText( userInfo.getSex());
        }
        // This is guarded by the certificated flag, not the date. The date is expected as three
        // dash-separated parts in year, month, day order, the yyyy-MM-dd form that
        // ResultReportActivity writes.
        if(!StringUtils.isEmpty(userInfo.getIsCertificated())){
            final String d[] = userInfo.getCertificateDate().split("-");
            auth_time.setText(String.format("%s年%s月%s日",d[0],d[1],d[2]));
        }


    }

    private void generateImage() {
        // mkdir creates only the last folder and its result is not checked; if the folder cannot
        // be made, opening the stream below ends in the FileNotFoundException branch.
        File appDir = new File(Environment.getExternalStorageDirectory(), "SmartCompany");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Captures the body as it is currently laid out, which holds here because this runs from a
        // click after the screen has been drawn.
        Bitmap bitmap = ImageUtils.view2Bitmap(body);

        // A millisecond timestamp gives each save a new file name, so earlier saved images are
        // kept.
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws; that
                // exception then reaches the catch blocks below.
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // insertImage adds the saved file to the media store as its own entry. A failure here
            // is only logged, and the success toast still follows.
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        // 最后通知图库更新
        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsolutePath())));
    }

    private void print(Bitmap bitmap) {
        PrintHelper photoPrinter = new PrintHelper(getActivity());
        // SCALE_MODE_FIT scales the whole bitmap to fit within the page without cropping it.
        photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        photoPrinter.printBitmap("打印培训合格证", bitmap);
    }

    private Bitmap drawCenterLable(Context context, Bitmap bmp, String text) {
        // 获取屏幕密度
        float scale = context.getResources().getDisplayMetrics().density;

        // 创建一个bitmap 作为画布，其大小和原图一致。
        Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
                Bitmap.Config.ARGB_8888);
        // 创建Canvas 并将bitmap 作为画布
        Canvas canvas = new Canvas(bitmap);
        // 将bmp 画在画布上面，并设置起始绘制的位置
        canvas.drawBitmap(bmp, 0, 0, null);

        // save and restore bracket the 45 degree rotation, so only the label is drawn rotated and
        // the returned canvas state is unchanged.
        canvas.save();
        canvas.rotate(45);
        // 绘制文字
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An alpha of 50 out of 255 makes the text a faint black over the image.
        textPaint.setColor(Color.argb(50, 0, 0, 0));
        // The size is scaled by screen density: at density 2.0 the text size becomes 200 pixels.
        textPaint.setTextSize(100 * scale);// 设置字体大小
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        Rect rectText = new Rect();
        // 获取字体长度
        textPaint.getTextBounds(text, 0, text.length(), rectText);
        // Both offsets take a half dimension minus half the text width and scale the result by 1.4
        // in rotated coordinates. Integer division happens before the multiply, e.g. a height of
        // 1000 and a text width of 301 give (500 - 150) * 1.4 = 490.
        double beginX = (bmp.getHeight() / 2 - rectText.width() / 2) * 1.4;
        // 字起始位置
        double beginY = (bmp.getWidth() / 2 - rectText.width() / 2) * 1.4;
        canvas.drawText(text, (int) beginX,// 中心 - （1/2 字体长度）
                (int) beginY, // 中心 - （1/2 字体长度）
                textPaint);
        canvas.restore();

        return bitmap;
    }
}
