package com.solrenia.seach.model;

/**
 * The server's country lists for ads: a shield country gets no ads, nor does a no-ads country.
 */
public class AdsShieldCountry {

    public static class Data {
        private String shieldCountry;
        private String noAdsCountry;

        public String getShieldCountry() {
            return shieldCountry;
        }

        public String getNoAdsCountry() {
            return noAdsCountry;
        }
    }
}
