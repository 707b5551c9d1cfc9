/*
 * A class with no fields or methods; instances carry no data.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.entity;

public class FamousMaterialListInfo {
}
