package cn.syterix.smartcompany.company;

import android.support.v7.widget.RecyclerView;

import cn.syterix.smartcompany.AppTestBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;

/** Company pictures emptied and staff back to the seeded one (on duty) before each test; screen helpers. */
abstract class CompanyTestBase extends AppTestBase {

    @Before
    public void resetCompanyData() throws Exception {
        JSONArray staff = stored("employees");
        clear("comdescs", "employees");
        for (int i = 0; i < staff.length(); i++)
            if ("1".equals(staff.optJSONObject(i).optString("id"))) put("employees", staff.optJSONObject(i).put("isQuit", "0").toString());
    }

    /** A picture of the seeded company, as if saved on an earlier visit. */
    static void savedPicture(int type, String url) {
        put("comdescs", String.format("{comId:'%s',comdescType:'%d',imgUrl:'%s'}", COMPANY_ID, type, url));
    }

    /** The texts of a list's rows (view id `text` in each row). */
    static List<String> rows(RecyclerView rv, int text) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            out.add(text(row(rv, i), text));
        return out;
    }
}
