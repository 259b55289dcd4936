/*
 * Admin-side vaccine management over VaccineInfoEntityMapper. The grid query turns a page number
 * into a row offset, then fetches one page and the total count using the same entity. Add refuses
 * to insert when any row matches the incoming entity, and otherwise generates a new vaccineCode.
 * Delete and edit work by primary key. All write paths treat exactly one affected row as success,
 * which gives data "1", and anything else gives code "0".
 */
package com.welrolix.mbtools.service.M.impl;

import com.welrolix.mbtools.bean.GridDataResult;
import com.welrolix.mbtools.bean.HttpResponseEntity;
import com.welrolix.mbtools.mapper.VaccineInfoEntityMapper;
import com.welrolix.mbtools.model.VaccineInfoEntity;
import com.welrolix.mbtools.service.M.MVaccineInfoService;

import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MVaccineInfoServiceImpl implements MVaccineInfoService {

    @Autowired
    private VaccineInfoEntityMapper vaccineInfoEntityMapper;

    @Override
    public GridDataResult queryByCondition(VaccineInfoEntity vaccineInfoEntity) {
        GridDataResult result = new GridDataResult();
        // The offset is derived only when a page number is given, and pageSize must then be
        // non-null or unboxing fails. Example: pageIndex 3 with pageSize 10 becomes (3 - 1) * 10 =
        // 20, so rows 21 to 30 are returned. The caller's entity now holds the offset, so passing
        // the same object in again would shift it a second time.
        if(vaccineInfoEntity.getPageIndex() != null){
            // pageIndex传的是第几页，limit分页需要：第一个参数limit（pageNo - 1） * pageSize即可
            vaccineInfoEntity.setPageIndex((vaccineInfoEntity.getPageIndex() - 1) * vaccineInfoEntity.getPageSize());
        }
        List<VaccineInfoEntity> list = vaccineInfoEntityMapper.selectByCondition(vaccineInfoEntity);
        // The count uses the same filters as the list, so total gives the full match count that
        // the grid pages over.
        Long total = vaccineInfoEntityMapper.queryTotalByCondition(vaccineInfoEntity);
        result.setData(list);
        result.setTotal(total);
        return result;
    }

    @Override
    public HttpResponseEntity add(VaccineInfoEntity vaccineInfoEntity) {
        HttpResponseEntity httpResponseEntity = null;
        // The incoming entity serves as the filter, so any existing row matching its set fields
        // counts as a duplicate. The vaccineCode is not yet assigned at this point.
        List<VaccineInfoEntity> list = vaccineInfoEntityMapper.selectByCondition(vaccineInfoEntity);
        VaccineInfoEntity hasEntity = null;
        if(list != null&& list.size() > 0){
            hasEntity = list.get(0);
        }
        if (hasEntity == null){
            // The new code is a random UUID with its dashes removed, which gives 32 hex
            // characters. It is assigned only after the duplicate check, so it never takes part in
            // that lookup.
            vaccineInfoEntity.setVaccineCode(UUID.randomUUID().toString().replaceAll("-", ""));
            int count = vaccineInfoEntityMapper.insertSelective(vaccineInfoEntity);
            // Only a single inserted row counts as created.
            if(count == 1){
                httpResponseEntity = HttpResponseEntity.createBySuccessDataAndMessage("1","创建成功！");
            }else{
                httpResponseEntity = HttpResponseEntity.createByErrorCodeMessage("0", "创建失败！");
            }
        }else {
            httpResponseEntity = HttpResponseEntity.createByErrorCodeMessage("0", "已存在！");
        }
        return httpResponseEntity;
    }

    @Override
    public HttpResponseEntity delete(VaccineInfoEntity vaccineInfoEntity) {
        HttpResponseEntity httpResponseEntity = null;
        // Only the id is read from the entity. An unknown id deletes 0 rows and returns the error
        // response.
        int count = vaccineInfoEntityMapper.deleteByPrimaryKey(vaccineInfoEntity.getId());
        if(count == 1){
            httpResponseEntity = HttpResponseEntity.createBySuccessDataAndMessage("1","删除成功！");
        }else{
            httpResponseEntity = HttpResponseEntity.createByErrorCodeMessage("0","删除失败！");
        }
        return httpResponseEntity;
    }

    @Override
    public HttpResponseEntity edit(VaccineInfoEntity vaccineInfoEntity) {
        HttpResponseEntity httpResponseEntity = null;
        // The whole entity is handed to the update by primary key. A count of 0, for example from
        // a missing or unknown id, gives the failure response.
        int count = vaccineInfoEntityMapper.updateByPrimaryKey(vaccineInfoEntity);
        if(count == 1){
            httpResponseEntity = HttpResponseEntity.createBySuccessDataAndMessage("1","修改成功！");
        }else{
            httpResponseEntity = HttpResponseEntity.createByErrorCodeMessage("0","修改失败！");
        }
        return httpResponseEntity;
    }


}
