/*
 * Keeps in memory the latest saved SaveMicroApplyInfo and three option lists, which the section
 * comments label ethnic, education and political status, so screens can share them. Nothing is
 * persisted and onManagerCreate does nothing, so every value stays null until it is set.
 * saveMicroAppInfo replaces the stored info and then calls each registered listener synchronously,
 * in the order they were added. The getters return the same references that were set.
 */
package cn.syterix.smartcompany.core.manager.microapplymanager;

import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.BaseManager;
import cn.syterix.smartcompany.core.requester.entity.SaveMicroApplyInfo;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.CommunityAndBranchInfo;

import java.util.ArrayList;
import java.util.List;

public class MicroApplyQyInfoManager extends BaseManager {

    /**
     * A listener added twice is notified twice, and remove drops only its first occurrence.
     */
    private ArrayList<OnMicroApplyQyInfoChangeLister> changeListeners = new ArrayList<>();

    private SaveMicroApplyInfo microApplyQyInfo;
    private List<CommunityAndBranchInfo> ethnicLevelInfo;
    private List<CommunityAndBranchInfo> educationLevelInfo;
    private List<CommunityAndBranchInfo> politicalLevelInfo;

    /* *****民族列表信息*******starts****/
    public List<CommunityAndBranchInfo> getEthnicLevelInfo() {
        return ethnicLevelInfo;
    }

    public void setEthnicLevelInfo(List<CommunityAndBranchInfo> ethnicLevelInfo) {
        this.ethnicLevelInfo = ethnicLevelInfo;
    }
    /* *****民族列表信息*******ends****/
    /* *****学历列表信息*******starts****/
    public List<CommunityAndBranchInfo> getEducationLevelInfo() {
        return educationLevelInfo;
    }

    public void setEducationLevelInfo(List<CommunityAndBranchInfo> educationLevelInfo) {
        this.educationLevelInfo = educationLevelInfo;
    }
    /* *****学历列表信息*******ends****/
    /* *****政治面貌列表信息*******starts****/
    public List<CommunityAndBranchInfo> getPoliticalLevelInfo() {

        return politicalLevelInfo;
    }

    public void setPoliticalLevelInfo(List<CommunityAndBranchInfo> politicalLevelInfo) {
        this.politicalLevelInfo = politicalLevelInfo;
    }
    /* *****政治面貌列表信息*******ends****/





    @Override
    public void onManagerCreate(AppApplication application) {

    }

    public void addChangeListener(OnMicroApplyQyInfoChangeLister listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(OnMicroApplyQyInfoChangeLister listener) {
        changeListeners.remove(listener);
    }

    public void saveMicroAppInfo(SaveMicroApplyInfo tempInfo) {
        // Assigned before notifying, so a listener that calls getMicroAppInfo sees the new value.
        this.microApplyQyInfo=tempInfo;
        notifyUnitInfoChange(tempInfo);
    }
    private void notifyUnitInfoChange(SaveMicroApplyInfo tempInfo) {
        // A listener must not add or remove listeners from inside this callback, because changing
        // the list during this for-each throws ConcurrentModificationException.
        for(OnMicroApplyQyInfoChangeLister changeListener:changeListeners){
            changeListener.onMicroApplyQyInfoChangeLister(tempInfo);
        }
    }


    public SaveMicroApplyInfo getMicroAppInfo() {
        return microApplyQyInfo;
    }
}
