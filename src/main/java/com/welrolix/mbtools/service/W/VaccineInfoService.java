/*
 * User-side vaccine operations: create-or-update a vaccine, and list all vaccines marked against
 * one user's links.
 */
package com.welrolix.mbtools.service.W;

import com.welrolix.mbtools.bean.HttpResponseEntity;
import com.welrolix.mbtools.model.VaccineInfoEntity;

public interface VaccineInfoService {

    HttpResponseEntity insertSelective(VaccineInfoEntity vaccineInfoEntity);

    HttpResponseEntity queryByCondition(VaccineInfoEntity vaccineInfoEntity,String wxId);
    
}
