/*
 * Admin-side vaccine operations: a paged grid query plus add, delete and edit, each wrapping its
 * outcome in a response object.
 */
package com.welrolix.mbtools.service.M;

import com.welrolix.mbtools.bean.GridDataResult;
import com.welrolix.mbtools.bean.HttpResponseEntity;
import com.welrolix.mbtools.model.VaccineInfoEntity;

public interface MVaccineInfoService {

    /**
     * The implementation rewrites the entity's pageIndex in place.
     */
    GridDataResult queryByCondition(VaccineInfoEntity vaccineInfoEntity);

    HttpResponseEntity add(VaccineInfoEntity vaccineInfoEntity);

    HttpResponseEntity delete(VaccineInfoEntity vaccineInfoEntity);

    HttpResponseEntity edit(VaccineInfoEntity vaccineInfoEntity);

}
