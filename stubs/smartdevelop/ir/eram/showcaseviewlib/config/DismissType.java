/* Stand-in for the ShowcaseView guide library's DismissType (see GuideView). */
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    /** A tap outside the message dismisses the guide. */
    outside
}
