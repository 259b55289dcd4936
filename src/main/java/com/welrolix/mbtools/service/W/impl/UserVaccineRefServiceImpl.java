/*
 * User-side management of user-to-vaccine links. Insert and both deletes map an affected-row count
 * of exactly 1 to data "1" and any other count to code "0". The wxId query reduces the stored link
 * rows to a plain list of vaccine codes.
 */
package com.welrolix.mbtools.service.W.impl;

import com.welrolix.mbtools.bean.HttpResponseEntity;
import com.welrolix.mbtools.mapper.UserVaccineRefEntityMapper;
import com.welrolix.mbtools.model.UserVaccineRefEntity;
import com.welrolix.mbtools.service.W.UserVaccineRefService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserVaccineRefServiceImpl implements UserVaccineRefService {

    @Autowired
    private UserVaccineRefEntityMapper userVaccineRefEntityMapper;

    @Override
    public HttpResponseEntity insertSelective(UserVaccineRefEntity userVaccineRefEntity) {
        HttpResponseEntity httpResponseEntity = null;
        // No duplicate check is made here, so calling this twice with the same user and code
        // stores two links unless the statement or table rejects it.
        int count = userVaccineRefEntityMapper.insertSelective(userVaccineRefEntity);
        if (count == 1) {
            httpResponseEntity = HttpResponseEntity.createBySuccessDataAndMessage("1", "创建成功！");
        } else {
            httpResponseEntity = HttpResponseEntity.createByErrorCodeMessage("0", "创建失败！");
        }
        return httpResponseEntity;
    }

    @Override
    public HttpResponseEntity queryByWxId(String wxId) {
        // The result is always a list, and it is empty when the mapper returns null or no rows.
        // Example: link rows with codes a and b yield ["a", "b"].
        List<UserVaccineRefEntity> list = userVaccineRefEntityMapper.selectByWxId(wxId);
        List<String> codes = new ArrayList<>();
        if(list != null && list.size() > 0){
            for(UserVaccineRefEntity entity :list){
                codes.add(entity.getVaccineCode());
            }
        }
        return HttpResponseEntity.createBySuccessData(codes);
    }

    @Override
    public HttpResponseEntity deleteByPrimaryKey(Integer id) {
        HttpResponseEntity httpResponseEntity = null;
        // An id with no row deletes 0 and gives the failure response.
        int count = userVaccineRefEntityMapper.deleteByPrimaryKey(id);
        if (count == 1) {
            httpResponseEntity = HttpResponseEntity.createBySuccessDataAndMessage("1", "删除成功！");
        } else {
            httpResponseEntity = HttpResponseEntity.createByErrorCodeMessage("0", "删除失败！");
        }
        return httpResponseEntity;
    }

    @Override
    public HttpResponseEntity deleteByCondition(UserVaccineRefEntity userVaccineRefEntity) {
        HttpResponseEntity httpResponseEntity = null;
        // A condition matching two rows deletes both but still returns the failure response, since
        // only a count of exactly 1 is treated as success.
        int count = userVaccineRefEntityMapper.deleteByCondition(userVaccineRefEntity);
        if (count == 1) {
            httpResponseEntity = HttpResponseEntity.createBySuccessDataAndMessage("1", "删除成功！");
        } else {
            httpResponseEntity = HttpResponseEntity.createByErrorCodeMessage("0", "删除失败！");
        }
        return httpResponseEntity;
    }


}
