/*
 * MyBatis mapper for end-user rows. Each method runs the mapped statement bound to its name, and
 * the int results are affected-row counts.
 */
package com.welrolix.mbtools.mapper;

import com.welrolix.mbtools.model.UserInfoEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
@Mapper
public interface UserInfoEntityMapper {

    int deleteByPrimaryKey(Integer id);

    int insert(UserInfoEntity userInfoEntity);

    int insertSelective(UserInfoEntity userInfoEntity);

    UserInfoEntity selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(UserInfoEntity userInfoEntity);

    int updateByPrimaryKey(UserInfoEntity userInfoEntity);

    UserInfoEntity selectByWxId(@Param("userWxId") String wxId);

}
