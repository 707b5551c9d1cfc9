/*
 * Holds one record of 58 string values and carries it between Android components by flattening it
 * into a Parcel. Each field is tagged with a JsonField annotation holding a key string, and can
 * also be filled through its setter. Every field is a String, including those named as rates,
 * sales, taxes or counts, so nothing here parses, range-checks or defaults a value. The Parcel
 * constructor and writeToParcel walk the fields in one shared fixed order, and that shared order
 * is what keeps a round trip correct. Only toString is overridden besides the Parcelable methods,
 * so equals and hashCode compare instances by identity even when all their strings match.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

/**
 * Implementing Parcelable lets an instance travel inside an Intent or Bundle extra and be rebuilt
 * on the receiving side through CREATOR. Beyond plain state, the class adds only a debug string.
 */
public class FamousSummaryRateInfo implements Parcelable {

    /**
     * The string in each annotation is separate from the field name. Most match the field name
     * exactly, but a few differ in letter case, so renaming a field does not change its annotation
     * string, and editing an annotation string does not rename the field.
     */
    @JsonField("comComplaintDispose")
    private String comComplaintDispose;
    /**
     * Several metrics come as three separately stored fields with suffixes T1, T2 and T3, declared
     * in mixed order such as T2, T3, T1 here. The class never relates or checks the three, and the
     * Parcel code follows the declaration order, not the suffix order.
     */
    @JsonField("comTaxRateT2")
    private String comTaxRateT2;
    @JsonField("comTaxRateT3")
    private String comTaxRateT3;
    @JsonField("comTaxRateT1")
    private String comTaxRateT1;
    @JsonField("comJoinStdMakeT1")
    private String comJoinStdMakeT1;
    @JsonField("comSalesT3")
    private String comSalesT3;
    @JsonField("comSalesT2")
    private String comSalesT2;
    @JsonField("comQualityEngineerNum")
    private String comQualityEngineerNum;
    @JsonField("comJoinStdMakeT2")
    private String comJoinStdMakeT2;
    @JsonField("comSalesT1")
    private String comSalesT1;
    @JsonField("comJoinStdMakeT3")
    private String comJoinStdMakeT3;
    /**
     * The annotation string is comQMSCert while the field and its accessors use comQmsCert;
     * comHasCIO and comMMSCert below differ from their fields the same way. A text search for one
     * spelling will not find the other.
     */
    @JsonField("comQMSCert")
    private String comQmsCert;
    /**
     * The id is stored as a String like every other value; nothing here checks that it is present,
     * well formed or unique. In the Parcel it travels 13th of 58, between comQmsCert and
     * serialNum.
     */
    @JsonField("id")
    private String id;
    @JsonField("serialNum")
    private String serialNum;
    @JsonField("comProductMajorIndicator")
    private String comProductMajorIndicator;
    @JsonField("comQualityWorkerRateT1")
    private String comQualityWorkerRateT1;
    @JsonField("comQualityWorkerRateT3")
    private String comQualityWorkerRateT3;
    @JsonField("comQualityWorkerRateT2")
    private String comQualityWorkerRateT2;
    /**
     * Holds whatever string is supplied rather than a boolean, so any caller testing it must
     * itself decide which strings count as set; comPermitUseGeoFlag further down works the same
     * way.
     */
    @JsonField("comHasCIO")
    private String comHasCio;
    @JsonField("comPatentNum")
    private String comPatentNum;
    @JsonField("comDevCostRateT3")
    private String comDevCostRateT3;
    @JsonField("comOtherCert")
    private String comOtherCert;
    @JsonField("comCustomerSatisfactionT3")
    private String comCustomerSatisfactionT3;
    @JsonField("comCustomerSatisfactionT2")
    private String comCustomerSatisfactionT2;
    @JsonField("comProfitT2")
    private String comProfitT2;
    @JsonField("comCustomerSatisfactionT1")
    private String comCustomerSatisfactionT1;
    @JsonField("comProfitT1")
    private String comProfitT1;
    @JsonField("comNewProductValueRateT3")
    private String comNewProductValueRateT3;
    @JsonField("comProfitT3")
    private String comProfitT3;
    @JsonField("comOtherDesc")
    private String comOtherDesc;
    @JsonField("comTotalAssetsSizeT1")
    private String comTotalAssetsSizeT1;
    @JsonField("comTotalAssetsSizeT2")
    private String comTotalAssetsSizeT2;
    @JsonField("comTotalAssetsSizeT3")
    private String comTotalAssetsSizeT3;
    @JsonField("comPermitUseGeoFlag")
    private String comPermitUseGeoFlag;
    @JsonField("comCustomerSurvyT1")
    private String comCustomerSurvyT1;
    @JsonField("comCustomerSurvyT2")
    private String comCustomerSurvyT2;
    @JsonField("comCustomerSurvyT3")
    private String comCustomerSurvyT3;
    @JsonField("comTotalSalesT2")
    private String comTotalSalesT2;
    @JsonField("comTotalSalesT1")
    private String comTotalSalesT1;
    @JsonField("comGovPrize")
    private String comGovPrize;
    @JsonField("comContributionRateT3")
    private String comContributionRateT3;
    @JsonField("comTotalSalesT3")
    private String comTotalSalesT3;
    @JsonField("comMMSCert")
    private String comMmsCert;
    @JsonField("comTaxT1")
    private String comTaxT1;
    @JsonField("comSalesVolT1")
    private String comSalesVolT1;
    @JsonField("comNewProductValueRateT2")
    private String comNewProductValueRateT2;
    @JsonField("comProductStd")
    private String comProductStd;
    @JsonField("comNewProductValueRateT1")
    private String comNewProductValueRateT1;
    @JsonField("comSalesVolT3")
    private String comSalesVolT3;
    @JsonField("comContributionRateT2")
    private String comContributionRateT2;
    @JsonField("comSalesVolT2")
    private String comSalesVolT2;
    @JsonField("comContributionRateT1")
    private String comContributionRateT1;
    @JsonField("comStdGoodPrize")
    private String comStdGoodPrize;
    @JsonField("comTaxT3")
    private String comTaxT3;
    @JsonField("comDevCostRateT1")
    private String comDevCostRateT1;
    @JsonField("comLabAcceptByCountry")
    private String comLabAcceptByCountry;
    @JsonField("comTaxT2")
    private String comTaxT2;
    /**
     * Last declared field. A field added after it needs matching lines appended at the same
     * position in both the Parcel constructor and writeToParcel, and in toString if it should show
     * in logs.
     */
    @JsonField("comDevCostRateT2")
    private String comDevCostRateT2;


    /**
     * Leaves all 58 fields null. An instance built this way holds values only after later setter
     * calls or after other code assigns the annotated fields.
     */
    public FamousSummaryRateInfo() {
    }

    /**
     * Rebuilds an instance by reading strings strictly by position, because a Parcel stores no
     * field names. The sequence must match writeToParcel line for line: if one extra write were
     * added after comTaxRateT2, its value would land in comTaxRateT3, every later field would take
     * its neighbour's value, and the last read would consume whatever follows this object in the
     * Parcel. Being protected, it is reachable from CREATOR, subclasses and the package.
     */
    protected FamousSummaryRateInfo(Parcel in) {
        // A null passed to writeString reads back as null here, so fields that were never set
        // survive a round trip as null rather than turning into empty strings.
        comComplaintDispose = in.readString();
        comTaxRateT2 = in.readString();
        comTaxRateT3 = in.readString();
        comTaxRateT1 = in.readString();
        comJoinStdMakeT1 = in.readString();
        comSalesT3 = in.readString();
        comSalesT2 = in.readString();
        comQualityEngineerNum = in.readString();
        comJoinStdMakeT2 = in.readString();
        comSalesT1 = in.readString();
        comJoinStdMakeT3 = in.readString();
        comQmsCert = in.readString();
        id = in.readString();
        serialNum = in.readString();
        comProductMajorIndicator = in.readString();
        // Reads T1, T3, T2 in that order because the writes at the same positions use it. Sorting
        // these three by suffix on only one side would swap the T3 and T2 values without any
        // error.
        comQualityWorkerRateT1 = in.readString();
        comQualityWorkerRateT3 = in.readString();
        comQualityWorkerRateT2 = in.readString();
        comHasCio = in.readString();
        comPatentNum = in.readString();
        comDevCostRateT3 = in.readString();
        comOtherCert = in.readString();
        comCustomerSatisfactionT3 = in.readString();
        comCustomerSatisfactionT2 = in.readString();
        comProfitT2 = in.readString();
        comCustomerSatisfactionT1 = in.readString();
        comProfitT1 = in.readString();
        comNewProductValueRateT3 = in.readString();
        comProfitT3 = in.readString();
        comOtherDesc = in.readString();
        comTotalAssetsSizeT1 = in.readString();
        comTotalAssetsSizeT2 = in.readString();
        comTotalAssetsSizeT3 = in.readString();
        comPermitUseGeoFlag = in.readString();
        comCustomerSurvyT1 = in.readString();
        comCustomerSurvyT2 = in.readString();
        comCustomerSurvyT3 = in.readString();
        // T2 is read before T1 here, and comTotalSalesT3 comes four reads later, after comGovPrize
        // and comContributionRateT3. The writer keeps the same spacing, so grouping the three
        // sales fields together on one side only would misplace all the values in between.
        comTotalSalesT2 = in.readString();
        comTotalSalesT1 = in.readString();
        comGovPrize = in.readString();
        comContributionRateT3 = in.readString();
        comTotalSalesT3 = in.readString();
        comMmsCert = in.readString();
        comTaxT1 = in.readString();
        comSalesVolT1 = in.readString();
        comNewProductValueRateT2 = in.readString();
        comProductStd = in.readString();
        comNewProductValueRateT1 = in.readString();
        comSalesVolT3 = in.readString();
        comContributionRateT2 = in.readString();
        comSalesVolT2 = in.readString();
        comContributionRateT1 = in.readString();
        comStdGoodPrize = in.readString();
        comTaxT3 = in.readString();
        comDevCostRateT1 = in.readString();
        comLabAcceptByCountry = in.readString();
        comTaxT2 = in.readString();
        // This last read pairs with the last write. After it, the Parcel position sits just past
        // this object, which matters when the object is nested inside a larger Parcel and other
        // values are read after it.
        comDevCostRateT2 = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances, so renaming it
     * or making it non-static stops the type from being read back out of a Parcel, Bundle or
     * Intent.
     */
    public static final Creator<FamousSummaryRateInfo> CREATOR = new Creator<FamousSummaryRateInfo>() {
        @Override
        public FamousSummaryRateInfo createFromParcel(Parcel in) {
            // Delegates straight to the Parcel constructor, so all ordering rules live there and
            // in writeToParcel.
            return new FamousSummaryRateInfo(in);
        }

        @Override
        public FamousSummaryRateInfo[] newArray(int size) {
            // Returns an array of the requested length with every slot null. The platform uses it
            // when rebuilding arrays of this type, filling the slots itself.
            return new FamousSummaryRateInfo[size];
        }
    };

    /**
     * Accessors here only read or replace the field, with no trimming, parsing or null check. A
     * setter given an empty string or null stores exactly that, and the matching getter returns
     * it.
     */
    public String getComComplaintDispose() {
        return comComplaintDispose;
    }

    public void setComComplaintDispose(String comComplaintDispose) {
        this.comComplaintDispose = comComplaintDispose;
    }

    /**
     * Returns the stored text unchanged. A value such as "12.5" comes back as "12.5", never as
     * 0.125 or a number, so any percentage handling belongs to the caller.
     */
    public String getComTaxRateT2() {
        return comTaxRateT2;
    }

    public void setComTaxRateT2(String comTaxRateT2) {
        this.comTaxRateT2 = comTaxRateT2;
    }

    public String getComTaxRateT3() {
        return comTaxRateT3;
    }

    public void setComTaxRateT3(String comTaxRateT3) {
        this.comTaxRateT3 = comTaxRateT3;
    }

    public String getComTaxRateT1() {
        return comTaxRateT1;
    }

    public void setComTaxRateT1(String comTaxRateT1) {
        this.comTaxRateT1 = comTaxRateT1;
    }

    public String getComJoinStdMakeT1() {
        return comJoinStdMakeT1;
    }

    public void setComJoinStdMakeT1(String comJoinStdMakeT1) {
        this.comJoinStdMakeT1 = comJoinStdMakeT1;
    }

    public String getComSalesT3() {
        return comSalesT3;
    }

    public void setComSalesT3(String comSalesT3) {
        this.comSalesT3 = comSalesT3;
    }

    public String getComSalesT2() {
        return comSalesT2;
    }

    public void setComSalesT2(String comSalesT2) {
        this.comSalesT2 = comSalesT2;
    }

    public String getComQualityEngineerNum() {
        return comQualityEngineerNum;
    }

    public void setComQualityEngineerNum(String comQualityEngineerNum) {
        this.comQualityEngineerNum = comQualityEngineerNum;
    }

    public String getComJoinStdMakeT2() {
        return comJoinStdMakeT2;
    }

    public void setComJoinStdMakeT2(String comJoinStdMakeT2) {
        this.comJoinStdMakeT2 = comJoinStdMakeT2;
    }

    public String getComSalesT1() {
        return comSalesT1;
    }

    public void setComSalesT1(String comSalesT1) {
        this.comSalesT1 = comSalesT1;
    }

    public String getComJoinStdMakeT3() {
        return comJoinStdMakeT3;
    }

    public void setComJoinStdMakeT3(String comJoinStdMakeT3) {
        this.comJoinStdMakeT3 = comJoinStdMakeT3;
    }

    public String getComQmsCert() {
        return comQmsCert;
    }

    public void setComQmsCert(String comQmsCert) {
        this.comQmsCert = comQmsCert;
    }

    /**
     * May return null on an instance made by the no-arg constructor before setId is called, or
     * when the Parcel carried a null in this position.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Like id, serialNum is just a stored string. Nothing ties the two together or checks that one
     * is set when the other is.
     */
    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getComProductMajorIndicator() {
        return comProductMajorIndicator;
    }

    public void setComProductMajorIndicator(String comProductMajorIndicator) {
        this.comProductMajorIndicator = comProductMajorIndicator;
    }

    public String getComQualityWorkerRateT1() {
        return comQualityWorkerRateT1;
    }

    public void setComQualityWorkerRateT1(String comQualityWorkerRateT1) {
        this.comQualityWorkerRateT1 = comQualityWorkerRateT1;
    }

    public String getComQualityWorkerRateT3() {
        return comQualityWorkerRateT3;
    }

    public void setComQualityWorkerRateT3(String comQualityWorkerRateT3) {
        this.comQualityWorkerRateT3 = comQualityWorkerRateT3;
    }

    public String getComQualityWorkerRateT2() {
        return comQualityWorkerRateT2;
    }

    public void setComQualityWorkerRateT2(String comQualityWorkerRateT2) {
        this.comQualityWorkerRateT2 = comQualityWorkerRateT2;
    }

    /**
     * Returns the raw flag string exactly as stored; see the field for how callers must interpret
     * it.
     */
    public String getComHasCio() {
        return comHasCio;
    }

    public void setComHasCio(String comHasCio) {
        this.comHasCio = comHasCio;
    }

    public String getComPatentNum() {
        return comPatentNum;
    }

    public void setComPatentNum(String comPatentNum) {
        this.comPatentNum = comPatentNum;
    }

    public String getComDevCostRateT3() {
        return comDevCostRateT3;
    }

    public void setComDevCostRateT3(String comDevCostRateT3) {
        this.comDevCostRateT3 = comDevCostRateT3;
    }

    public String getComOtherCert() {
        return comOtherCert;
    }

    public void setComOtherCert(String comOtherCert) {
        this.comOtherCert = comOtherCert;
    }

    public String getComCustomerSatisfactionT3() {
        return comCustomerSatisfactionT3;
    }

    public void setComCustomerSatisfactionT3(String comCustomerSatisfactionT3) {
        this.comCustomerSatisfactionT3 = comCustomerSatisfactionT3;
    }

    public String getComCustomerSatisfactionT2() {
        return comCustomerSatisfactionT2;
    }

    public void setComCustomerSatisfactionT2(String comCustomerSatisfactionT2) {
        this.comCustomerSatisfactionT2 = comCustomerSatisfactionT2;
    }

    public String getComProfitT2() {
        return comProfitT2;
    }

    public void setComProfitT2(String comProfitT2) {
        this.comProfitT2 = comProfitT2;
    }

    public String getComCustomerSatisfactionT1() {
        return comCustomerSatisfactionT1;
    }

    public void setComCustomerSatisfactionT1(String comCustomerSatisfactionT1) {
        this.comCustomerSatisfactionT1 = comCustomerSatisfactionT1;
    }

    public String getComProfitT1() {
        return comProfitT1;
    }

    public void setComProfitT1(String comProfitT1) {
        this.comProfitT1 = comProfitT1;
    }

    public String getComNewProductValueRateT3() {
        return comNewProductValueRateT3;
    }

    public void setComNewProductValueRateT3(String comNewProductValueRateT3) {
        this.comNewProductValueRateT3 = comNewProductValueRateT3;
    }

    public String getComProfitT3() {
        return comProfitT3;
    }

    public void setComProfitT3(String comProfitT3) {
        this.comProfitT3 = comProfitT3;
    }

    public String getComOtherDesc() {
        return comOtherDesc;
    }

    public void setComOtherDesc(String comOtherDesc) {
        this.comOtherDesc = comOtherDesc;
    }

    public String getComTotalAssetsSizeT1() {
        return comTotalAssetsSizeT1;
    }

    public void setComTotalAssetsSizeT1(String comTotalAssetsSizeT1) {
        this.comTotalAssetsSizeT1 = comTotalAssetsSizeT1;
    }

    public String getComTotalAssetsSizeT2() {
        return comTotalAssetsSizeT2;
    }

    public void setComTotalAssetsSizeT2(String comTotalAssetsSizeT2) {
        this.comTotalAssetsSizeT2 = comTotalAssetsSizeT2;
    }

    public String getComTotalAssetsSizeT3() {
        return comTotalAssetsSizeT3;
    }

    public void setComTotalAssetsSizeT3(String comTotalAssetsSizeT3) {
        this.comTotalAssetsSizeT3 = comTotalAssetsSizeT3;
    }

    public String getComPermitUseGeoFlag() {
        return comPermitUseGeoFlag;
    }

    public void setComPermitUseGeoFlag(String comPermitUseGeoFlag) {
        this.comPermitUseGeoFlag = comPermitUseGeoFlag;
    }

    public String getComCustomerSurvyT1() {
        return comCustomerSurvyT1;
    }

    public void setComCustomerSurvyT1(String comCustomerSurvyT1) {
        this.comCustomerSurvyT1 = comCustomerSurvyT1;
    }

    public String getComCustomerSurvyT2() {
        return comCustomerSurvyT2;
    }

    public void setComCustomerSurvyT2(String comCustomerSurvyT2) {
        this.comCustomerSurvyT2 = comCustomerSurvyT2;
    }

    public String getComCustomerSurvyT3() {
        return comCustomerSurvyT3;
    }

    public void setComCustomerSurvyT3(String comCustomerSurvyT3) {
        this.comCustomerSurvyT3 = comCustomerSurvyT3;
    }

    /**
     * Each T-suffixed getter returns only its own field. Totals across T1, T2 and T3 are not
     * computed anywhere in this class.
     */
    public String getComTotalSalesT2() {
        return comTotalSalesT2;
    }

    public void setComTotalSalesT2(String comTotalSalesT2) {
        this.comTotalSalesT2 = comTotalSalesT2;
    }

    public String getComTotalSalesT1() {
        return comTotalSalesT1;
    }

    public void setComTotalSalesT1(String comTotalSalesT1) {
        this.comTotalSalesT1 = comTotalSalesT1;
    }

    public String getComGovPrize() {
        return comGovPrize;
    }

    public void setComGovPrize(String comGovPrize) {
        this.comGovPrize = comGovPrize;
    }

    public String getComContributionRateT3() {
        return comContributionRateT3;
    }

    public void setComContributionRateT3(String comContributionRateT3) {
        this.comContributionRateT3 = comContributionRateT3;
    }

    public String getComTotalSalesT3() {
        return comTotalSalesT3;
    }

    public void setComTotalSalesT3(String comTotalSalesT3) {
        this.comTotalSalesT3 = comTotalSalesT3;
    }

    /**
     * The accessor pair follows the field spelling comMmsCert, not the upper-case annotation
     * string, so code matching on either spelling must use the right one.
     */
    public String getComMmsCert() {
        return comMmsCert;
    }

    public void setComMmsCert(String comMmsCert) {
        this.comMmsCert = comMmsCert;
    }

    public String getComTaxT1() {
        return comTaxT1;
    }

    public void setComTaxT1(String comTaxT1) {
        this.comTaxT1 = comTaxT1;
    }

    public String getComSalesVolT1() {
        return comSalesVolT1;
    }

    public void setComSalesVolT1(String comSalesVolT1) {
        this.comSalesVolT1 = comSalesVolT1;
    }

    public String getComNewProductValueRateT2() {
        return comNewProductValueRateT2;
    }

    public void setComNewProductValueRateT2(String comNewProductValueRateT2) {
        this.comNewProductValueRateT2 = comNewProductValueRateT2;
    }

    public String getComProductStd() {
        return comProductStd;
    }

    public void setComProductStd(String comProductStd) {
        this.comProductStd = comProductStd;
    }

    public String getComNewProductValueRateT1() {
        return comNewProductValueRateT1;
    }

    public void setComNewProductValueRateT1(String comNewProductValueRateT1) {
        this.comNewProductValueRateT1 = comNewProductValueRateT1;
    }

    public String getComSalesVolT3() {
        return comSalesVolT3;
    }

    public void setComSalesVolT3(String comSalesVolT3) {
        this.comSalesVolT3 = comSalesVolT3;
    }

    public String getComContributionRateT2() {
        return comContributionRateT2;
    }

    public void setComContributionRateT2(String comContributionRateT2) {
        this.comContributionRateT2 = comContributionRateT2;
    }

    public String getComSalesVolT2() {
        return comSalesVolT2;
    }

    public void setComSalesVolT2(String comSalesVolT2) {
        this.comSalesVolT2 = comSalesVolT2;
    }

    public String getComContributionRateT1() {
        return comContributionRateT1;
    }

    public void setComContributionRateT1(String comContributionRateT1) {
        this.comContributionRateT1 = comContributionRateT1;
    }

    public String getComStdGoodPrize() {
        return comStdGoodPrize;
    }

    public void setComStdGoodPrize(String comStdGoodPrize) {
        this.comStdGoodPrize = comStdGoodPrize;
    }

    public String getComTaxT3() {
        return comTaxT3;
    }

    public void setComTaxT3(String comTaxT3) {
        this.comTaxT3 = comTaxT3;
    }

    public String getComDevCostRateT1() {
        return comDevCostRateT1;
    }

    public void setComDevCostRateT1(String comDevCostRateT1) {
        this.comDevCostRateT1 = comDevCostRateT1;
    }

    public String getComLabAcceptByCountry() {
        return comLabAcceptByCountry;
    }

    public void setComLabAcceptByCountry(String comLabAcceptByCountry) {
        this.comLabAcceptByCountry = comLabAcceptByCountry;
    }

    public String getComTaxT2() {
        return comTaxT2;
    }

    public void setComTaxT2(String comTaxT2) {
        this.comTaxT2 = comTaxT2;
    }

    public String getComDevCostRateT2() {
        return comDevCostRateT2;
    }

    /**
     * Setter for the last field in Parcel order. Changing a value after writeToParcel has run does
     * not change the data already written, because the Parcel holds its own copy of each string
     * written.
     */
    public void setComDevCostRateT2(String comDevCostRateT2) {
        this.comDevCostRateT2 = comDevCostRateT2;
    }


    /**
     * Builds one line listing every field in declaration order, each value in single quotes. A
     * null field prints as 'null', the same text a field holding the literal string "null"
     * produces, so a log cannot tell them apart. Values are not escaped, so a value containing a
     * quote breaks the visual pairing.
     */
    @Override
    public String toString() {
        return "FamousSummaryRateInfo{" +
                "comComplaintDispose='" + comComplaintDispose + '\'' +
                ", comTaxRateT2='" + comTaxRateT2 + '\'' +
                ", comTaxRateT3='" + comTaxRateT3 + '\'' +
                ", comTaxRateT1='" + comTaxRateT1 + '\'' +
                ", comJoinStdMakeT1='" + comJoinStdMakeT1 + '\'' +
                ", comSalesT3='" + comSalesT3 + '\'' +
                ", comSalesT2='" + comSalesT2 + '\'' +
                ", comQualityEngineerNum='" + comQualityEngineerNum + '\'' +
                ", comJoinStdMakeT2='" + comJoinStdMakeT2 + '\'' +
                ", comSalesT1='" + comSalesT1 + '\'' +
                ", comJoinStdMakeT3='" + comJoinStdMakeT3 + '\'' +
                ", comQmsCert='" + comQmsCert + '\'' +
                ", id='" + id + '\'' +
                ", serialNum='" + serialNum + '\'' +
                ", comProductMajorIndicator='" + comProductMajorIndicator + '\'' +
                ", comQualityWorkerRateT1='" + comQualityWorkerRateT1 + '\'' +
                ", comQualityWorkerRateT3='" + comQualityWorkerRateT3 + '\'' +
                ", comQualityWorkerRateT2='" + comQualityWorkerRateT2 + '\'' +
                ", comHasCio='" + comHasCio + '\'' +
                ", comPatentNum='" + comPatentNum + '\'' +
                ", comDevCostRateT3='" + comDevCostRateT3 + '\'' +
                ", comOtherCert='" + comOtherCert + '\'' +
                ", comCustomerSatisfactionT3='" + comCustomerSatisfactionT3 + '\'' +
                ", comCustomerSatisfactionT2='" + comCustomerSatisfactionT2 + '\'' +
                ", comProfitT2='" + comProfitT2 + '\'' +
                ", comCustomerSatisfactionT1='" + comCustomerSatisfactionT1 + '\'' +
                ", comProfitT1='" + comProfitT1 + '\'' +
                ", comNewProductValueRateT3='" + comNewProductValueRateT3 + '\'' +
                ", comProfitT3='" + comProfitT3 + '\'' +
                ", comOtherDesc='" + comOtherDesc + '\'' +
                ", comTotalAssetsSizeT1='" + comTotalAssetsSizeT1 + '\'' +
                ", comTotalAssetsSizeT2='" + comTotalAssetsSizeT2 + '\'' +
                ", comTotalAssetsSizeT3='" + comTotalAssetsSizeT3 + '\'' +
                ", comPermitUseGeoFlag='" + comPermitUseGeoFlag + '\'' +
                ", comCustomerSurvyT1='" + comCustomerSurvyT1 + '\'' +
                ", comCustomerSurvyT2='" + comCustomerSurvyT2 + '\'' +
                ", comCustomerSurvyT3='" + comCustomerSurvyT3 + '\'' +
                ", comTotalSalesT2='" + comTotalSalesT2 + '\'' +
                ", comTotalSalesT1='" + comTotalSalesT1 + '\'' +
                ", comGovPrize='" + comGovPrize + '\'' +
                ", comContributionRateT3='" + comContributionRateT3 + '\'' +
                ", comTotalSalesT3='" + comTotalSalesT3 + '\'' +
                ", comMmsCert='" + comMmsCert + '\'' +
                ", comTaxT1='" + comTaxT1 + '\'' +
                ", comSalesVolT1='" + comSalesVolT1 + '\'' +
                ", comNewProductValueRateT2='" + comNewProductValueRateT2 + '\'' +
                ", comProductStd='" + comProductStd + '\'' +
                ", comNewProductValueRateT1='" + comNewProductValueRateT1 + '\'' +
                ", comSalesVolT3='" + comSalesVolT3 + '\'' +
                ", comContributionRateT2='" + comContributionRateT2 + '\'' +
                ", comSalesVolT2='" + comSalesVolT2 + '\'' +
                ", comContributionRateT1='" + comContributionRateT1 + '\'' +
                ", comStdGoodPrize='" + comStdGoodPrize + '\'' +
                ", comTaxT3='" + comTaxT3 + '\'' +
                ", comDevCostRateT1='" + comDevCostRateT1 + '\'' +
                ", comLabAcceptByCountry='" + comLabAcceptByCountry + '\'' +
                ", comTaxT2='" + comTaxT2 + '\'' +
                ", comDevCostRateT2='" + comDevCostRateT2 + '\'' +
                '}';
    }

    /**
     * Returns 0 because every field is a String and none is a file descriptor. That descriptor
     * flag applies only when written contents include one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 58 fields as strings in exactly the order the Parcel constructor reads them. The
     * flags argument is not used, since plain strings need no special write mode. Adding, removing
     * or reordering a line here without the same edit in the constructor shifts every later value
     * by one position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first write pairs with the first read of comComplaintDispose. A null is written as a
        // marker that reads back as null, so no field needs a default before writing.
        dest.writeString(this.comComplaintDispose);
        dest.writeString(this.comTaxRateT2);
        dest.writeString(this.comTaxRateT3);
        dest.writeString(this.comTaxRateT1);
        dest.writeString(this.comJoinStdMakeT1);
        dest.writeString(this.comSalesT3);
        dest.writeString(this.comSalesT2);
        dest.writeString(this.comQualityEngineerNum);
        dest.writeString(this.comJoinStdMakeT2);
        dest.writeString(this.comSalesT1);
        dest.writeString(this.comJoinStdMakeT3);
        dest.writeString(this.comQmsCert);
        // The id and serialNum values are written 13th and 14th, matching their read positions.
        // Parcel code treats them no differently from the other fields.
        dest.writeString(this.id);
        dest.writeString(this.serialNum);
        dest.writeString(this.comProductMajorIndicator);
        dest.writeString(this.comQualityWorkerRateT1);
        dest.writeString(this.comQualityWorkerRateT3);
        dest.writeString(this.comQualityWorkerRateT2);
        dest.writeString(this.comHasCio);
        dest.writeString(this.comPatentNum);
        dest.writeString(this.comDevCostRateT3);
        dest.writeString(this.comOtherCert);
        dest.writeString(this.comCustomerSatisfactionT3);
        dest.writeString(this.comCustomerSatisfactionT2);
        dest.writeString(this.comProfitT2);
        dest.writeString(this.comCustomerSatisfactionT1);
        dest.writeString(this.comProfitT1);
        dest.writeString(this.comNewProductValueRateT3);
        dest.writeString(this.comProfitT3);
        dest.writeString(this.comOtherDesc);
        dest.writeString(this.comTotalAssetsSizeT1);
        dest.writeString(this.comTotalAssetsSizeT2);
        dest.writeString(this.comTotalAssetsSizeT3);
        dest.writeString(this.comPermitUseGeoFlag);
        dest.writeString(this.comCustomerSurvyT1);
        dest.writeString(this.comCustomerSurvyT2);
        dest.writeString(this.comCustomerSurvyT3);
        dest.writeString(this.comTotalSalesT2);
        dest.writeString(this.comTotalSalesT1);
        dest.writeString(this.comGovPrize);
        dest.writeString(this.comContributionRateT3);
        dest.writeString(this.comTotalSalesT3);
        dest.writeString(this.comMmsCert);
        dest.writeString(this.comTaxT1);
        dest.writeString(this.comSalesVolT1);
        dest.writeString(this.comNewProductValueRateT2);
        dest.writeString(this.comProductStd);
        dest.writeString(this.comNewProductValueRateT1);
        dest.writeString(this.comSalesVolT3);
        dest.writeString(this.comContributionRateT2);
        dest.writeString(this.comSalesVolT2);
        dest.writeString(this.comContributionRateT1);
        dest.writeString(this.comStdGoodPrize);
        dest.writeString(this.comTaxT3);
        dest.writeString(this.comDevCostRateT1);
        dest.writeString(this.comLabAcceptByCountry);
        dest.writeString(this.comTaxT2);
        // The final write pairs with the final read in the constructor. A field added to the class
        // belongs after this line and after that matching read.
        dest.writeString(this.comDevCostRateT2);
    }
}
