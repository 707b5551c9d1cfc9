/*
 * Static helpers shared across screens: thumbnail URL rewriting, temp file paths for document
 * copies, two multi-choice dialogs, and a grade label with an icon. The thumbnail helpers insert
 * "small_" before the last path segment, and getOriginImg removes it again. Each dialog keeps a
 * checked-state array that is shared between the choice listener and a positive-button handler
 * installed once the dialog is shown, so an empty selection can keep the dialog open.
 */
package cn.syterix.smartcompany.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.common.library.util.Logger;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.data.sdcard.PathConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.CommunityAndBranchInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    /**
     * Inserts "small_" after the last slash, so "a/b/c.jpg" becomes "a/b/small_c.jpg". A string
     * without any slash yields null.
     */
    public static String getSmallImg(@NonNull String originImgUrl) {
        int lastLineIndex = originImgUrl.lastIndexOf("/");
        if (lastLineIndex == -1) return null;
        return originImgUrl.substring(0, lastLineIndex + 1)
                + "small_"
                + originImgUrl.substring(lastLineIndex + 1, originImgUrl.length());
    }

    public static String getOriginImg(String smallImgUrl) {
        // Replaces every "/small_" in the string, not only the one before the file name, so
        // "a/small_c.jpg" becomes "a/c.jpg". Null input gives null.
        return smallImgUrl != null ? smallImgUrl.replace("/small_", "/") : null;
    }

    public static List<String> getSmallImgList(@NonNull List<String> originImgUrlList) {
        List<String> smallImgUrlList = new ArrayList<>();
        for (String originImgUrl : originImgUrlList) {
            int lastLineIndex = originImgUrl.lastIndexOf("/");
            // One entry without a slash makes the whole result null and discards the entries
            // already converted.
            if (lastLineIndex == -1) return null;
            smallImgUrlList.add(originImgUrl.substring(0, lastLineIndex + 1)
                    + "small_"
                    + originImgUrl.substring(lastLineIndex + 1, originImgUrl.length()));
        }
        return smallImgUrlList;
    }

    public static List<String> getSmallImgListFromUrlString(@NonNull String originImgUrlString) {
        // Splits on commas, so "a/1.jpg,a/2.jpg" gives ["a/small_1.jpg", "a/small_2.jpg"]. An
        // empty string splits into one empty entry, which has no slash and yields null.
        String[] originImgUrlArray = originImgUrlString.split(",");
        List<String> smallImgUrlList = new ArrayList<>();
        for (String originImgUrl : originImgUrlArray) {
            int lastLineIndex = originImgUrl.lastIndexOf("/");
            if (lastLineIndex == -1) return null;
            smallImgUrlList.add(originImgUrl.substring(0, lastLineIndex + 1)
                    + "small_"
                    + originImgUrl.substring(lastLineIndex + 1, originImgUrl.length()));
        }
        return smallImgUrlList;
    }

    public static String getCopyPath(String templeName) {
        String fileName = "/copyTest.doc";
        // Takes the last four characters, so "x.docx" selects copyTest.docx and "x.doc" keeps
        // copyTest.doc. A name shorter than four characters makes substring throw.
        String end = templeName.substring(templeName.length()-4);
        if (end.equals("docx")) {
            fileName = "/copyTest.docx";
        }
        return PathConfig.getTempFile().getAbsolutePath() + fileName;
    }

    public static String getTargetPath(String tempName) {
        File targetFile = PathConfig.getTempFile();
        // Creates the temp directory first when it does not exist yet, before the path inside it
        // is built.
        if (!targetFile.exists()) targetFile.mkdirs();
        // The current time in milliseconds is prefixed with no separator, so time 12345 and name
        // "a.doc" give ".../12345a.doc". Calls in different milliseconds therefore get distinct
        // names.
        String path = PathConfig.getTempFile().getAbsolutePath()
                + "/"
                + System.currentTimeMillis()
                + tempName;
        return path;
    }

    /**
     * Shows the given strings as checkboxes, all unchecked at first. On confirm with at least one
     * box checked, it calls onResult with code 200, the checked strings joined by commas, and the
     * same strings as a list, then dismisses.
     */
    public static void MultiSelectorDialog(final Activity activity,
                                           String title,
                                           final String[] items,
                                           final OnResultListener onResultListener) {
        final boolean[] checkedItems = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            checkedItems[i] = false;
        }

        final AlertDialog dialog = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle(title)
                .setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checkedItems[which] = isChecked;
                    }
                }).setPositiveButton("确定", null).setNegativeButton("取消", null)
                .create();
        // The positive button was created with no listener. Installing one here, once the dialog
        // is shown and its buttons exist, replaces the default dismiss-on-click, so an empty
        // selection keeps the dialog open with a toast.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button positionButton = (dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                positionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> nameData = new ArrayList<String>();
                        StringBuilder valueStringBuilder = new StringBuilder();
                        boolean isValueEmpty = true;
                        for (int i = 0; i < items.length; i++) {
                            if (checkedItems[i]) {
                                nameData.add(items[i]);
                                valueStringBuilder.append(items[i]).append(",");
                                isValueEmpty = false;
                            }
                        }

                        if (isValueEmpty) {
                            Toast.makeText(activity, "至少选择一项", Toast.LENGTH_SHORT).show();
                        } else {
                            // Drops the trailing comma. With items [A, B, C] and A and C checked,
                            // the builder holds "A,C,", so the result string is "A,C" and the list
                            // is [A, C].
                            onResultListener.onResult(200, valueStringBuilder.substring(0,valueStringBuilder.length()-1) , nameData);
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        // Touches outside the dialog do not close it. The cancel button closes it without calling
        // onResult.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Same flow for community and branch records. Their labels are shown, and on confirm onResult
     * receives the checked labels and the checked values, each joined by commas in the same order.
     */
    public static void MultiSelectorDialog(final Activity activity,
                                           String title,
                                           final List<CommunityAndBranchInfo> items,
                                           final OnResultListener onResultListener) {
        Logger.log(1,items.toString());
        final String[] itemArray = new String[items.size()];
        final boolean[] checkedItems = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            checkedItems[i] = false;
            itemArray[i] = items.get(i).getLabel();
        }

        final AlertDialog dialog = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle(title)
                .setMultiChoiceItems(itemArray, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checkedItems[which] = isChecked;
                    }
                }).setPositiveButton("确定", null).setNegativeButton("取消", null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button positionButton = (dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                positionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringBuilder keyStringBuilder = new StringBuilder();
                        StringBuilder valueStringBuilder = new StringBuilder();
                        boolean isValueEmpty = true;
                        for (int i = 0; i < items.size(); i++) {
                            if (checkedItems[i]) {
                                keyStringBuilder.append(itemArray[i]).append(",");
                                valueStringBuilder.append(items.get(i).getValue()).append(",");
                                isValueEmpty = false;
                            }
                        }
                        if (isValueEmpty) {
                            Toast.makeText(activity, "至少选择一项", Toast.LENGTH_SHORT).show();
                        } else {
                            // With labels [X, Y, Z], values [1, 2, 3], and X and Z checked, the
                            // callback receives "X,Z" and "1,3".
                            onResultListener.onResult(200,
                                    keyStringBuilder.substring(0, keyStringBuilder.length() - 1),
                                    valueStringBuilder.substring(0, valueStringBuilder.length() - 1));
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Maps four grade levels, each accepted under two spellings, to an icon. grade must not be
     * null, because a switch on a String throws on null.
     */
    @android.support.annotation.NonNull
    public static SpannableString getSpString(Context context, String name, String grade) {
        ImageSpan imageSpan = null;
        switch (grade) {
            case "A级":
            case "优秀":
                imageSpan = new ImageSpan(context, R.drawable.ic_level_a, ImageSpan.ALIGN_BOTTOM);
                break;
            case "B级":
            case "良好":
                imageSpan = new ImageSpan(context, R.drawable.ic_level_b, ImageSpan.ALIGN_BOTTOM);
                break;
            case "C级":
            case "一般":
                imageSpan = new ImageSpan(context, R.drawable.ic_level_c, ImageSpan.ALIGN_BOTTOM);
                break;
            case "D级":
            case "差":
                imageSpan = new ImageSpan(context, R.drawable.ic_level_d, ImageSpan.ALIGN_BOTTOM);
                break;
        }

        SpannableString spProvinceInfo;
        // An unrecognised grade returns only the grade text, without the name.
        if (imageSpan == null) {
            spProvinceInfo = new SpannableString(grade);
        } else {
            // The two trailing spaces make room for the icon. Name "Z" and grade "A级" give "ZA级  "
            // of length 5, and the span covers index 4, so the last space is drawn as the icon.
            spProvinceInfo = new SpannableString(name + grade + "  ");
            spProvinceInfo.setSpan(imageSpan, spProvinceInfo.length() - 1, spProvinceInfo.length(), Spanned.SPAN_INTERMEDIATE);
        }
        return spProvinceInfo;
    }
}
