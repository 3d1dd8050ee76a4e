/*
 * Holds the app's JPUSH_MESSAGE permission name as a string constant.
 */
package hjc.news.cookbook;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "hjc.news.cookbook.permission.JPUSH_MESSAGE";
  }
}
