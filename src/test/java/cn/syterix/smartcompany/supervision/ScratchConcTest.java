package cn.syterix.smartcompany.supervision;

import cn.syterix.smartcompany.core.requester.supervisionhistory.GetJugeSafeDyListRequester;
import org.junit.Test;

public class ScratchConcTest extends SupervisionTestBase {
    @Test
    public void conc() {
        for (int round = 0; round < 10; round++) {
            final int[] ok = {0}, bad = {0};
            for (int i = 0; i < 8; i++) {
                GetJugeSafeDyListRequester r = new GetJugeSafeDyListRequester((c, m, d) -> { if (c == 200) ok[0]++; else { bad[0]++; System.err.println("BAD " + c + " " + m); } });
                r.doGet();
            }
            waitFor(() -> ok[0] + bad[0] == 8);
            System.err.println("round " + round + " ok=" + ok[0] + " bad=" + bad[0]);
        }
    }
}
