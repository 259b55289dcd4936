/*
 * Admin-side lookup of one management user matching a filled-in example entity.
 */
package com.welrolix.mbtools.service.M;

import com.welrolix.mbtools.model.ManagementUserInfoEntity;

public interface MUserInfoService {

	ManagementUserInfoEntity queryOne(ManagementUserInfoEntity managementUserInfoEntity);
}
