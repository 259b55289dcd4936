/*
 * MyBatis mapper for management user rows, exposed as a Spring repository bean. Each method runs
 * the mapped statement bound to its name, and the int results are affected-row counts.
 */
package com.welrolix.mbtools.mapper;

import com.welrolix.mbtools.model.ManagementUserInfoEntity;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Repository
@Mapper
public interface ManagementUserInfoEntityMapper {

    int deleteByPrimaryKey(Integer id);

    int insert(ManagementUserInfoEntity managementUserInfoEntity);

    int insertSelective(ManagementUserInfoEntity managementUserInfoEntity);

    ManagementUserInfoEntity selectByPrimaryKey(Integer id);

    /**
     * Uses the fields set on the given entity as the lookup. MUserInfoServiceImpl.queryOne passes
     * its argument straight through.
     */
    ManagementUserInfoEntity selectOne(ManagementUserInfoEntity managementUserInfoEntity);

    int updateByPrimaryKeySelective(ManagementUserInfoEntity managementUserInfoEntity);

    int updateByPrimaryKey(ManagementUserInfoEntity managementUserInfoEntity);

}
