/*
 * Data classes mirroring the dish list response: a result code, plus a result holding dish entries
 * with text fields, album images and ordered steps. The fields have no setters, so their values
 * come from outside this code, such as a reflective JSON parser. DataBean and StepsBean are
 * Serializable so a dish or a single step can travel in a Bundle, as Fragment_details does with a
 * StepsBean under "data".
 */
package hjc.news.cookbook.entitys;

import java.io.Serializable;
import java.util.List;

/**
 * 菜品列表（/cook/index 与 /cook/query.php）
 */
public class GoodAllEntity {
    private String resultcode;
    private ResultBean result;

    public String getResultcode() {
        return resultcode;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null if the response had no data; getData returns it as is, with no empty-list default.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Serializable so a whole dish can be put in an Intent or Bundle; its nested StepsBean is
         * Serializable for the same reason.
         */
        public static class DataBean implements Serializable {
            private String title;
            private String tags;
            private String imtro;
            private String ingredients;
            private String burden;
            /**
             * Image addresses for the dish; getAlbums returns this list itself, so a caller that
             * changes it changes the entity.
             */
            private List<String> albums;
            /**
             * Steps in list order, each pairing one image address with its text.
             */
            private List<StepsBean> steps;

            public String getTitle() {
                return title;
            }

            public String getTags() {
                return tags;
            }

            public String getImtro() {
                return imtro;
            }

            public String getIngredients() {
                return ingredients;
            }

            public String getBurden() {
                return burden;
            }

            public List<String> getAlbums() {
                return albums;
            }

            public List<StepsBean> getSteps() {
                return steps;
            }

            public static class StepsBean implements Serializable {
                private String img;
                private String step;

                public String getImg() {
                    return img;
                }

                public String getStep() {
                    return step;
                }
            }
        }
    }
}
