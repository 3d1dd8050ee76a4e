/*
 * Holds the dType type field of push extra data; PushEntity adds the link.
 */
package hjc.news.cookbook.entitys;

/**
 * 推送附加数据的类型
 */
public class BasePushEntity {
    private String dType;

    public String getDType() {
        return dType;
    }
}
