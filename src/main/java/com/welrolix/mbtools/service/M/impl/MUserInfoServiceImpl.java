/*
 * Admin user lookup that delegates straight to ManagementUserInfoEntityMapper.selectOne, with no
 * extra checks or wrapping.
 */
package com.welrolix.mbtools.service.M.impl;

import com.welrolix.mbtools.mapper.ManagementUserInfoEntityMapper;
import com.welrolix.mbtools.model.ManagementUserInfoEntity;
import com.welrolix.mbtools.service.M.MUserInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MUserInfoServiceImpl implements MUserInfoService {

	/**
	 * Injected by Spring. The field name omits "management", but the type is the management
	 * mapper.
	 */
	@Autowired
	private ManagementUserInfoEntityMapper userInfoEntityMapper;

	@Override
	public ManagementUserInfoEntity queryOne(ManagementUserInfoEntity managementUserInfoEntity) {
		// Whatever the mapper returns, including null, goes back to the caller unchanged.
		return userInfoEntityMapper.selectOne(managementUserInfoEntity);
	}
}
