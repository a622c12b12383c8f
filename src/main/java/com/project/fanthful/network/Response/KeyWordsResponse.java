package com.project.fanthful.network.Response;

/**
 * 搜索联想词：与猜你喜欢同一接口（product/getGuessSearchList），回复也相同
 */
public class KeyWordsResponse extends GuessYouLikeResponse {
}
