// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout, not served by a registry): what a tab shows.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {
    class TabBadge {
    }

    class TabIcon {
    }

    class TabTitle {
        private final String content;

        private TabTitle(Builder builder) {
            this.content = builder.content;
        }

        public String getContent() {
            return content;
        }

        public static class Builder {
            private String content = "";

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
