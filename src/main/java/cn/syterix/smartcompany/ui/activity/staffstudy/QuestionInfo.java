/*
 * Describes one exam question with up to four answer texts, the correct answer letter and a mark,
 * filled from JSON and passable through a Parcel. getOptionList turns the answer fields into a
 * lettered option list, built on the first call and cached in map. Parcel writing and reading
 * cover the eleven string fields but not map, so an unparcelled copy rebuilds its options from the
 * answer fields on first use.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.ui.activity.staffstudy.bean.QuestionOptionBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionInfo implements Parcelable {

    /**
     *
     * [{"paperType":"单选题","question":"下面关于比特币的描述，那个是错误的？第三方来管"," answerC":"12","questionNum":"129","answerB":"13","tureAnswer":"A","id":"4768","answerD":"","questionType":"1","answerA":"14","mark":"1"}
     */


    @JsonField("paperType")
    private String paperType;//问题类型：单选题等
    @JsonField("question")
    private String question;//问题
    @JsonField("answerC")
    private String answerC;
    @JsonField("questionNum")
    private String questionNum;
    @JsonField("answerB")
    private String answerB;
    @JsonField("tureAnswer")
    private String tureAnswer;//正确答案 如：A
    @JsonField("id")
    private String id;
    @JsonField("answerD")
    private String answerD;
    @JsonField("questionType")
    private String questionType;

    //选项
    List<QuestionOptionBean> map;

    /**
     * Builds the options on the first call. A and B are always added, even when their text is
     * empty or null, while C and D are added only when StringUtils.isEmpty reports them non-empty.
     * Answers 14, 13 and 12 with an empty D yield options A, B and C. Later calls return the same
     * list, so setting an answer afterward does not change it.
     */
    public List<QuestionOptionBean> getOptionList() {

        // The null check is the cache test; code in the same package can set map back to null to
        // force a rebuild.
        if (map == null) {
            map = new ArrayList<QuestionOptionBean>();
            map.add(new QuestionOptionBean("A", answerA));
            map.add(new QuestionOptionBean("B", answerB));
            if (!StringUtils.isEmpty(answerC)) map.add(new QuestionOptionBean("C", answerC));
            if (!StringUtils.isEmpty(answerD)) map.add(new QuestionOptionBean("D", answerD));
        }
        return map;
    }

    /**
     * Declared after getOptionList but filled like the other answer fields; getOptionList reads it
     * as option A.
     */
    @JsonField("answerA")
    private String answerA;
    @JsonField("mark")
    private String mark;

    public QuestionInfo() {
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswerC() {
        return answerC;
    }

    public void setAnswerC(String answerC) {
        this.answerC = answerC;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getAnswerB() {
        return answerB;
    }

    public void setAnswerB(String answerB) {
        this.answerB = answerB;
    }

    public String getTureAnswer() {
        return tureAnswer;
    }

    public void setTureAnswer(String tureAnswer) {
        this.tureAnswer = tureAnswer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswerD() {
        return answerD;
    }

    public void setAnswerD(String answerD) {
        this.answerD = answerD;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getAnswerA() {
        return answerA;
    }

    public void setAnswerA(String answerA) {
        this.answerA = answerA;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly; map is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paperType);
        dest.writeString(this.question);
        dest.writeString(this.answerC);
        dest.writeString(this.questionNum);
        dest.writeString(this.answerB);
        dest.writeString(this.tureAnswer);
        dest.writeString(this.id);
        dest.writeString(this.answerD);
        dest.writeString(this.questionType);
        dest.writeString(this.answerA);
        dest.writeString(this.mark);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. map stays null, so getOptionList
     * rebuilds it from the restored answers.
     */
    protected QuestionInfo(Parcel in) {
        this.paperType = in.readString();
        this.question = in.readString();
        this.answerC = in.readString();
        this.questionNum = in.readString();
        this.answerB = in.readString();
        this.tureAnswer = in.readString();
        this.id = in.readString();
        this.answerD = in.readString();
        this.questionType = in.readString();
        this.answerA = in.readString();
        this.mark = in.readString();
    }

    /**
     * Lets Android rebuild single instances and arrays of this class from a Parcel.
     */
    public static final Parcelable.Creator<QuestionInfo> CREATOR = new Parcelable.Creator<QuestionInfo>() {
        @Override
        public QuestionInfo createFromParcel(Parcel source) {
            return new QuestionInfo(source);
        }

        @Override
        public QuestionInfo[] newArray(int size) {
            return new QuestionInfo[size];
        }
    };

    /**
     * Lists every parcelled field; the cached option list is left out.
     */
    @Override
    public String toString() {
        return "QuestionInfo{" +
                "paperType='" + paperType + '\'' +
                ", question='" + question + '\'' +
                ", answerC='" + answerC + '\'' +
                ", questionNum='" + questionNum + '\'' +
                ", answerB='" + answerB + '\'' +
                ", tureAnswer='" + tureAnswer + '\'' +
                ", id='" + id + '\'' +
                ", answerD='" + answerD + '\'' +
                ", questionType='" + questionType + '\'' +
                ", answerA='" + answerA + '\'' +
                ", mark='" + mark + '\'' +
                '}';
    }
}
