/*
 * User-side vaccine handling. insertSelective upserts: when any row matches the incoming entity it
 * overwrites that first match while keeping its id and vaccineCode and stamping gmtModify;
 * otherwise it inserts with a fresh vaccineCode. queryByCondition loads all vaccines and the
 * user's link rows, then sets checked to 1 on each vaccine whose code appears among that user's
 * links.
 */
package com.welrolix.mbtools.service.W.impl;

import com.welrolix.mbtools.bean.HttpResponseEntity;
import com.welrolix.mbtools.mapper.UserVaccineRefEntityMapper;
import com.welrolix.mbtools.mapper.VaccineInfoEntityMapper;
import com.welrolix.mbtools.model.UserVaccineRefEntity;
import com.welrolix.mbtools.model.VaccineInfoEntity;
import com.welrolix.mbtools.service.W.VaccineInfoService;
import com.welrolix.mbtools.utils.BeanUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VaccineInfoServiceImpl implements VaccineInfoService {

    @Autowired
    private VaccineInfoEntityMapper vaccineInfoEntityMapper;
    @Autowired
    private UserVaccineRefEntityMapper userVaccineRefEntityMapper;

    @Override
    public HttpResponseEntity insertSelective(VaccineInfoEntity vaccineInfoEntity) {
        HttpResponseEntity httpResponseEntity = null;
        // The incoming entity acts as the filter, and when several rows match, only the first
        // returned one is updated.
        List<VaccineInfoEntity> list = vaccineInfoEntityMapper.selectByCondition(vaccineInfoEntity);
        VaccineInfoEntity hasEntity = null;
        if (list != null && list.size() > 0) {
            hasEntity = list.get(0);
        }
        if (hasEntity == null) {
            // The new code is a random UUID with its dashes removed, and it is set after the
            // lookup so it does not narrow the match.
            vaccineInfoEntity.setVaccineCode(UUID.randomUUID().toString().replaceAll("-", ""));
            int count = vaccineInfoEntityMapper.insertSelective(vaccineInfoEntity);
            if (count == 1) {
                httpResponseEntity = HttpResponseEntity.createBySuccessDataAndMessage("1", "创建成功！");
            } else {
                httpResponseEntity = HttpResponseEntity.createByErrorCodeMessage("0", "创建失败！");
            }
        } else {
            // 先拿到id
            Integer id = hasEntity.getId();
            // 拿到编号
            String vaccineCode = hasEntity.getVaccineCode();
            // Copies the incoming fields onto the stored row. The lines below then restore the
            // identity fields, so the update cannot move the row or change the code that links
            // rows refer to.
            BeanUtils.copyBeanProp(hasEntity, vaccineInfoEntity);
            // 将id放回去
            hasEntity.setId(id);
            // 编号放回去
            hasEntity.setVaccineCode(vaccineCode);
            // 修改时间
            hasEntity.setGmtModify(new Date());
            // The update writes the merged row back by its restored id.
            int count = vaccineInfoEntityMapper.updateByPrimaryKey(hasEntity);
            if (count == 1) {
                httpResponseEntity = HttpResponseEntity.createBySuccessDataAndMessage("1", "修改成功！");
            } else {
                httpResponseEntity = HttpResponseEntity.createByErrorCodeMessage("0", "修改失败！");
            }
        }
        return httpResponseEntity;
    }

    @Override
    public HttpResponseEntity queryByCondition(VaccineInfoEntity vaccineInfoEntity,String openId) {
        // Every vaccine is returned regardless of the filter entity.
        List<VaccineInfoEntity> list = vaccineInfoEntityMapper.selectAll();
        // The user's links are fetched with the second argument, named openId here and wxId in the
        // interface.
        List<UserVaccineRefEntity> refEntityList = userVaccineRefEntityMapper.selectByWxId(openId);
        List<String> codes = new ArrayList<>();
        // The guard tests the vaccine list, not refEntityList, so codes are collected only when at
        // least one vaccine exists.
        if(list != null && list.size() > 0){
            for(UserVaccineRefEntity entity :refEntityList){
                codes.add(entity.getVaccineCode());
            }
        }
        for(VaccineInfoEntity entity :list){
            // Example: links with codes a and b against vaccines with codes a and c mark only a.
            // Vaccine c keeps whatever checked value the mapper loaded.
            if(codes.contains(entity.getVaccineCode())){
                entity.setChecked(1);
            }
        }
        return HttpResponseEntity.createBySuccessData(list);
    }


}
