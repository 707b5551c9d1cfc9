package cn.syterix.smartcompany.ui.activity.main;

/**
 * 首页功能入口: the function id the home grid dispatches on, its icon and its title.
 */
public class FunctionAdapterInfo {
    private int function;
    private int icon;
    private String title;

    public FunctionAdapterInfo(int function, int icon, String title) {
        this.function = function;
        this.icon = icon;
        this.title = title;
    }

    public int getFunction() {
        return function;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
