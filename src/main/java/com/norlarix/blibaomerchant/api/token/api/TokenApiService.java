/*
 * Retrofit interface for the token refresh call; obtained through ServiceFactory.findApiService,
 * its base URL is UrlEnum.TOKEN's, resolved at each call.
 */
package com.norlarix.blibaomerchant.api.token.api;

import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.retrofitbuild.YUrl;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.api.token.bean.TokenBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The path is ITokenInterceptor.REFRESH_PATH, which is how the interceptor recognises this call
 * and skips refreshing on its 401.
 */
@YUrl(UrlEnum.TOKEN)
public interface TokenApiService {

    /**
     * 用 refresh_token 换新令牌, 请求体 {"refresh_token":"..."}。
     */
    @POST(ITokenInterceptor.REFRESH_PATH)
    Observable<CommonResult<TokenBean>> refreshToken(@Body RequestBody body, @HeaderMap Map<String, String> headerMap);
}
