/*
 * Holds one record of a list response as fifteen string fields, each tagged with @JsonField whose
 * value equals the field name. Every getter and setter stores or returns the reference unchanged,
 * with no parsing or checks. JugeSafeDyListInfo collects these records, and toString renders every
 * field for logs.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's members. Adding, removing
 * or retyping a field changes it, and copies serialized before the change then fail to deserialize
 * with InvalidClassException.
 */
public class JugeSafeDyInfo implements Serializable{
    @JsonField(value = "docName")
    private String docName;
    @JsonField(value = "creditCode")
    private String creditCode;
    @JsonField(value = "companyName")
    private String companyName;
    @JsonField(value = "organizerName")
    private String organizerName;
    @JsonField(value = "registrationCode")
    private String registrationCode;
    @JsonField(value = "id")
    private String id;
    @JsonField(value = "participantsName")
    private String participantsName;
    @JsonField(value = "gpsAddress")
    private String gpsAddress;
    /**
     * createDate is kept as the raw string, with no date parsing or format check, so ordering or
     * comparing dates is left to the caller.
     */
    @JsonField(value = "createDate")
    private String createDate;
    @JsonField(value = "companyPerson")
    private String companyPerson;
    /**
     * score, totalScore and gotScore are all text, so no arithmetic or range check happens here. A
     * caller that compares or sums them must parse them itself and handle null or non-numeric
     * values.
     */
    @JsonField(value = "score")
    private String score;
    @JsonField(value = "grade")
    private String grade;
    @JsonField(value = "totalScore")
    private String totalScore;
    @JsonField(value = "gotScore")
    private String gotScore;
    /**
     * ztyt is stored and returned exactly as given, like every other field here.
     */
    @JsonField(value = "ztyt")
    private String ztyt;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParticipantsName() {
        return participantsName;
    }

    public void setParticipantsName(String participantsName) {
        this.participantsName = participantsName;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCompanyPerson() {
        return companyPerson;
    }

    public void setCompanyPerson(String companyPerson) {
        this.companyPerson = companyPerson;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getGotScore() {
        return gotScore;
    }

    public void setGotScore(String gotScore) {
        this.gotScore = gotScore;
    }

    public String getZtyt() {
        return ztyt;
    }

    public void setZtyt(String ztyt) {
        this.ztyt = ztyt;
    }

    /**
     * String concatenation turns a null field into the word null inside the quotes. For example, a
     * record with only docName set to "A" prints docName='A', creditCode='null' and so on. Quotes
     * inside values are not escaped, so the text suits logging, not parsing.
     */
    @Override
    public String toString() {
        return "JugeSafeDyInfo{" +
                "docName='" + docName + '\'' +
                ", creditCode='" + creditCode + '\'' +
                ", companyName='" + companyName + '\'' +
                ", organizerName='" + organizerName + '\'' +
                ", registrationCode='" + registrationCode + '\'' +
                ", id='" + id + '\'' +
                ", participantsName='" + participantsName + '\'' +
                ", gpsAddress='" + gpsAddress + '\'' +
                ", createDate='" + createDate + '\'' +
                ", companyPerson='" + companyPerson + '\'' +
                ", score='" + score + '\'' +
                ", grade='" + grade + '\'' +
                ", totalScore='" + totalScore + '\'' +
                ", gotScore='" + gotScore + '\'' +
                ", ztyt='" + ztyt + '\'' +
                '}';
    }
}
