/*
 * User-side (W) operations on user profiles: create-or-update keyed by userWxId, and lookup by
 * that id.
 */
package com.welrolix.mbtools.service.W;

import com.welrolix.mbtools.bean.HttpResponseEntity;
import com.welrolix.mbtools.model.UserInfoEntity;

public interface UserInfoService {

    HttpResponseEntity insertSelective(UserInfoEntity userInfoEntity);

    HttpResponseEntity queryByWxId(String wxId);

}
