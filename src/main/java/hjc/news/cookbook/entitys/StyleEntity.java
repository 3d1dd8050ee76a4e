/*
 * Data classes for the cuisine category response: a result code and a list of parent categories,
 * each holding named subcategories with ids. Each ListBean carries its own parentId, so a
 * subcategory can be traced back to its group.
 */
package hjc.news.cookbook.entitys;

import java.util.List;

/**
 * 菜系分类（/cook/category）
 */
public class StyleEntity {
    private String resultcode;
    private List<ResultBean> result;

    public String getResultcode() {
        return resultcode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String parentId;
        private String name;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String parentId;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getParentId() {
                return parentId;
            }
        }
    }
}
