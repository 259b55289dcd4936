/*
 * MyBatis mapper for vaccine rows, used by both the admin (M) and user (W) services.
 */
package com.welrolix.mbtools.mapper;

import com.welrolix.mbtools.model.VaccineInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Repository
@Mapper
public interface VaccineInfoEntityMapper {

    int deleteByPrimaryKey(Integer id);

    int insert(VaccineInfoEntity vaccineInfoEntity);

    int insertSelective(VaccineInfoEntity vaccineInfoEntity);

    VaccineInfoEntity selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(VaccineInfoEntity vaccineInfoEntity);

    int updateByPrimaryKey(VaccineInfoEntity vaccineInfoEntity);

    /**
     * The same entity is passed here and to queryTotalByCondition, so both apply one set of
     * filters. MVaccineInfoServiceImpl also puts the paging offset into it; the W service uses a
     * non-empty result as a duplicate check.
     */
    List<VaccineInfoEntity> selectByCondition(VaccineInfoEntity vaccineInfoEntity);

    Long queryTotalByCondition(VaccineInfoEntity vaccineInfoEntity);

    /**
     * Takes no filter. VaccineInfoServiceImpl.queryByCondition builds its full list from this.
     */
    List<VaccineInfoEntity> selectAll();

}
