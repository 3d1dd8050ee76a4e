/*
 * Push extra data adding the dUrl link to the inherited dType field.
 */
package hjc.news.cookbook.entitys;

/**
 * 推送附加数据：类型与链接
 */
public class PushEntity extends BasePushEntity {
    private String dUrl;

    public String getDUrl() {
        return dUrl;
    }
}
