/*
 * Keeps the current BusinessInfo in memory and pushes each new value to the registered listeners.
 * saveUnitInfo stores the value before notifying, so a listener that calls getUnitInfo sees the
 * new value. Nothing is saved to storage, and getUnitInfo returns null until the first save.
 */
package cn.syterix.smartcompany.core.manager.doc;

import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.BaseManager;
import cn.syterix.smartcompany.core.requester.entity.BusinessInfo;

import java.util.ArrayList;

public class CompanyInfoManager extends BaseManager {


    /**
     * Duplicates are allowed: a listener added twice is called twice per save, and remove drops
     * only one copy.
     */
    private ArrayList<OnUnitInfoChangeLister> changeListeners = new ArrayList<>();

    @Override
    public void onManagerCreate(AppApplication app) {

    }

    public CompanyInfoManager() {

    }

    public void addChangeListener(OnUnitInfoChangeLister listener) {

        changeListeners.add(listener);

    }

    public void removeChangeListener(OnUnitInfoChangeLister listener) {

        changeListeners.remove(listener);

    }

    private BusinessInfo unitInfo;

    public void saveUnitInfo(BusinessInfo tempInfo) {

        unitInfo = tempInfo;
        notifyUnitInfoChange(unitInfo);

    }

    private void notifyUnitInfoChange(BusinessInfo tempInfo) {

        // Iterates the live list, so a listener that adds or removes listeners during its callback
        // triggers ConcurrentModificationException.
        for (OnUnitInfoChangeLister changeListener : this.changeListeners) {
            changeListener.onUnitInfoChangeLister(tempInfo);
        }

    }

    public BusinessInfo getUnitInfo() {
        return unitInfo;
    }

}
