package config;

import java.util.ArrayList;

/** The NP news ticker, loaded once per process by NPHomePage (NPWA_GetNewsList). */
public final class NewsState {
    public static boolean needsLoad = true;
    public static ArrayList<String> newsList = new ArrayList<>();
    public static String newsText = "";
}
