package fetch;

/** Lottie network fetch configuration (LottieNetworkFetcher's companion argument); no members are read. */
public final class FetchConfig {
}
