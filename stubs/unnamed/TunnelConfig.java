// Stand-in for the VPN SDK's tunnel rules: a named rule over a list of domains.
package unnamed;

import java.util.List;

public class TunnelConfig {
    public static class RuleSource {
        public final String type;

        public RuleSource(String type) {
            this.type = type;
        }

        public static RuleSource create() {
            return new RuleSource("domains");
        }
    }

    public static class ExclusionRule {
        public final String name;
        public final String type;
        public final List<String> domains;

        public ExclusionRule(String name, String type, List<String> domains) {
            this.name = name;
            this.type = type;
            this.domains = domains;
        }
    }
}
