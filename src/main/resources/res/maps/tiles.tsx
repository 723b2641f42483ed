<?xml version="1.0" encoding="UTF-8"?>
<tileset name="tiles" tilewidth="32" tileheight="32" tilecount="16" columns="8">
 <image source="tiles.png" width="256" height="64"/>
 <tile id="1">
  <properties>
   <property name="block" value="block"/>
  </properties>
 </tile>
 <tile id="2">
  <properties>
   <property name="block" value="eau"/>
  </properties>
 </tile>
 <tile id="3">
  <properties>
   <property name="block" value="escalade"/>
  </properties>
 </tile>
 <tile id="4">
  <properties>
   <property name="block" value="escalier"/>
  </properties>
 </tile>
 <tile id="5">
  <properties>
   <property name="event" value="debloqueFeu"/>
  </properties>
 </tile>
 <tile id="6">
  <properties>
   <property name="event" value="debloqueEau"/>
  </properties>
 </tile>
 <tile id="7">
  <properties>
   <property name="event" value="debloqueTerre"/>
  </properties>
 </tile>
 <tile id="8">
  <properties>
   <property name="event" value="debloqueAir"/>
  </properties>
 </tile>
 <tile id="9">
  <properties>
   <property name="event" value="teleport"/>
   <property name="mapX" value="3"/>
   <property name="mapY" value="5"/>
   <property name="x" value="15"/>
   <property name="y" value="12"/>
  </properties>
 </tile>
 <tile id="10">
  <properties>
   <property name="event" value="teleport"/>
   <property name="mapX" value="1"/>
   <property name="mapY" value="5"/>
   <property name="x" value="4"/>
   <property name="y" value="12"/>
  </properties>
 </tile>
</tileset>
