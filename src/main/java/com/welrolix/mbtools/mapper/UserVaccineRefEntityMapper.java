/*
 * MyBatis mapper for the rows linking a user to a vaccine by vaccineCode. Both W-side services
 * read and write these links through it.
 */
package com.welrolix.mbtools.mapper;

import com.welrolix.mbtools.model.UserVaccineRefEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
@Mapper
public interface UserVaccineRefEntityMapper {

    int deleteByPrimaryKey(Integer id);

    /**
     * Deletes the rows that match the fields set on the entity. UserVaccineRefServiceImpl reports
     * success only when the returned count is exactly 1.
     */
    int deleteByCondition(UserVaccineRefEntity userVaccineRefEntity);

    int insert(UserVaccineRefEntity userVaccineRefEntity);

    int insertSelective(UserVaccineRefEntity userVaccineRefEntity);

    UserVaccineRefEntity selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(UserVaccineRefEntity userVaccineRefEntity);

    int updateByPrimaryKey(UserVaccineRefEntity userVaccineRefEntity);

    /**
     * Returns every link row for one user. Callers keep only each row's vaccineCode.
     */
    List<UserVaccineRefEntity> selectByWxId(@Param("userWxId") String wxId);

}
