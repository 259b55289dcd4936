/*
 * User-side operations on a user's vaccine links: add one, list the linked codes, and delete by id
 * or by matching fields.
 */
package com.welrolix.mbtools.service.W;

import com.welrolix.mbtools.bean.HttpResponseEntity;
import com.welrolix.mbtools.model.UserVaccineRefEntity;

public interface UserVaccineRefService {

    HttpResponseEntity insertSelective(UserVaccineRefEntity userVaccineRefEntity);

    HttpResponseEntity queryByWxId(String wxId);

    HttpResponseEntity deleteByPrimaryKey(Integer id);

    HttpResponseEntity deleteByCondition(UserVaccineRefEntity userVaccineRefEntity);

}
