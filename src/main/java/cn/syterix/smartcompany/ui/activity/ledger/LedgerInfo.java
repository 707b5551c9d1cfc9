/*
 * Holds one ledger upload record as mapped from JSON, with each field bound by @JsonField to the
 * key of the same name. imgUrl holds one or more image URLs separated by commas, which the history
 * adapter splits into its image grid. imgDate is shown there as the upload time, and the class is
 * Serializable.
 */
package cn.syterix.smartcompany.ui.activity.ledger;

import cn.common.library.json.JsonField;

import java.io.Serializable;

public class LedgerInfo implements Serializable {

    @JsonField("comName")
    private String comName;

    /**
     * Comma-separated image URLs; the history adapter splits this string without a null check.
     */
    @JsonField("imgUrl")
    private String imgUrl;

    @JsonField("ledgerId")
    private String ledgerId;

    @JsonField("id")
    private String id;

    @JsonField("imgDate")
    private String imgDate;

    @JsonField("imgDesc")
    private String imgDesc;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(String ledgerId) {
        this.ledgerId = ledgerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgDate() {
        return imgDate;
    }

    public void setImgDate(String imgDate) {
        this.imgDate = imgDate;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getImgDesc() {return imgDesc;}
    public void setImgDesc(String imgDesc) {this.imgDesc = imgDesc;}

    /**
     * Lists every field, in a different order from the declarations.
     */
    @Override
    public String toString() {
        return "LedgerInfo{" +
                "imgUrl='" + imgUrl + '\'' +
                ", ledgerId='" + ledgerId + '\'' +
                ", id='" + id + '\'' +
                ", imgDate='" + imgDate + '\'' +
                ", comName='" + comName + '\'' +
                ", imgDesc='" + imgDesc + '\'' +
                '}';
    }
}
