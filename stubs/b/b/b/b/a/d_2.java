// Stand-in for the older ad SDK's ad request and its builder: it holds the test devices.
package b.b.b.b.a;

import java.util.HashSet;
import java.util.Set;

public final class d_2 {
    public final Set<String> d = new HashSet<>();

    public static final class a_2 {
        public final d_2 a = new d_2();

        public d_2 b() {
            return a;
        }
    }
}
